/*
 * Reads and writes ContentZoneProducer as a JSON object with the keys ProducerId and ProducerName,
 * matched by index through the options table in fromJson. ProducerId must be present and non-null,
 * or reading throws missingProperty or unexpectedNull. ProducerName may be missing or null and is
 * then left null. Unknown keys are skipped with skipName and skipValue, and toJson writes both
 * keys in fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentZoneProducerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContentZoneProducer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ProducerId", "ProducerName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "producerId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "producerName")

    override fun fromJson(reader: JsonReader): ContentZoneProducer {
        // Despite their names, productId and productNameT hold the producer's id and name, and
        // both stay null until their keys are read.
        var productId: Int? = null
        var productNameT: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("producerId",
                        "ProducerId", reader)
                }
                1 -> {
                    productNameT = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For input such as {"ProducerName": "x"} with no ProducerId, productId is still null
        // here, so the elvis throws missingProperty.
        return ContentZoneProducer(
            producerId = productId ?: throw Util.missingProperty("producerId", "ProducerId", reader),
            producerName = productNameT
        )
    }

    override fun toJson(writer: JsonWriter, producer: ContentZoneProducer?) {
        if (producer == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ProducerId")
        intAdapter.toJson(writer, producer.producerId)
        writer.name("ProducerName")
        nullableStringAdapter.toJson(writer, producer.producerName)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContentZoneProducer").append(')')
    }
}
