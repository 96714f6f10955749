/*
 * Moshi adapter for AdditionProductDetails. Both keys are optional nullable strings read through
 * one shared adapter, and unknown keys are skipped. Writing rejects a null details object and
 * otherwise emits both keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionProductDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionProductDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "CategorySingularName",
        "ProducerName",
    )

    /**
     * Requested once under the name categorySingularName and reused for ProducerName as well.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "categorySingularName",
        )

    override fun toJson(writer: JsonWriter, value: AdditionProductDetails?) {
        writeProductDetails(writer, value)
    }

    /**
     * An object with neither key yields details with both fields null. Input that is not a JSON
     * object makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): AdditionProductDetails {
        reader.beginObject()
        var categorySingularName: String? = null
        var producerName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categorySingularName = stringAdapter.fromJson(reader)
                1 -> producerName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AdditionProductDetails(
            categorySingularName = categorySingularName,
            producerName = producerName,
        )
    }

    /**
     * This method is public, so callers can write details directly, and it follows the same null
     * rule as toJson.
     */
    fun writeProductDetails(writer: JsonWriter, details: AdditionProductDetails?) {
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CategorySingularName")
        stringAdapter.toJson(writer, details.categorySingularName)
        writer.name("ProducerName")
        stringAdapter.toJson(writer, details.producerName)
        writer.endObject()
    }

    /**
     * 44 is the exact length: a 21-character prefix, a 22-character class name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("AdditionProductDetails").append(')')
        }
}
