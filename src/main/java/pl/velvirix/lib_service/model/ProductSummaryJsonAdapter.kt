/*
 * Converts ProductSummary objects to and from JSON objects keyed Id, Name, MainPhoto and Producer.
 * The constructor resolves the delegate adapters once from the given Moshi and builds the Options
 * table that fromJson matches keys against. fromJson reads known keys into local variables, skips
 * any others, and builds the data class even when keys are absent, because every property is
 * nullable. toJson writes all four keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProductSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSummary>() {
    private val options: JsonReader.Options
    private val idAdapter: JsonAdapter<String?>
    private val mainPhotoAdapter: JsonAdapter<Photo?>
    private val producerAdapter: JsonAdapter<ProducerHeader?>

    init {
        // Positions in this table become the indexes 0 to 3 handled in fromJson, so the names and
        // the branches must stay in the same order.
        val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "MainPhoto", "Producer")
        this.options = options
        val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
        this.idAdapter = idAdapter
        val mainPhotoAdapter: JsonAdapter<Photo?> = moshi.adapter(Photo::class.java, emptySet(), "mainPhoto")
        this.mainPhotoAdapter = mainPhotoAdapter
        val producerAdapter: JsonAdapter<ProducerHeader?> = moshi.adapter(ProducerHeader::class.java, emptySet(), "producer")
        this.producerAdapter = producerAdapter
    }

    override fun toString(): String {
        val sb = StringBuilder(36).append("GeneratedJsonAdapter(").append("ProductSummary").append(')')
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductSummary {
        reader.beginObject()
        // Locals start as null and stay null for any key the JSON omits. A repeated key keeps its
        // last value.
        var id: String? = null
        var name: String? = null
        var mainPhoto: Photo? = null
        var producer: ProducerHeader? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // selectName returns -1 for an unmatched key without consuming it, so the name
                    // is skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val idValue = idAdapter.fromJson(reader)
                    id = idValue
                }
                1 -> {
                    val nameValue = idAdapter.fromJson(reader)
                    name = nameValue
                }
                2 -> {
                    val mainPhotoValue = mainPhotoAdapter.fromJson(reader)
                    mainPhoto = mainPhotoValue
                }
                3 -> {
                    val producerValue = producerAdapter.fromJson(reader)
                    producer = producerValue
                }
            }
        }
        reader.endObject()
        // No missing-property checks happen here. For example, {"Id":"5"} yields a summary whose
        // name, mainPhoto and producer are all null.
        return ProductSummary(
            id = id, name = name, mainPhoto = mainPhoto,
            producer = producer
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductSummary?) {
        // A null root object is rejected; wrap the adapter with nullSafe() to write nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even when its value is null, in the same order as the
        // options table.
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("Name")
        idAdapter.toJson(writer, value_.name)
        writer.name("MainPhoto")
        mainPhotoAdapter.toJson(writer, value_.mainPhoto)
        writer.name("Producer")
        producerAdapter.toJson(writer, value_.producer)
        writer.endObject()
    }
}
