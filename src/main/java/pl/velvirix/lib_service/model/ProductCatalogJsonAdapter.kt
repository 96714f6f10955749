/*
 * Converts ProductCatalog to and from a JSON object with the keys PhotoUrlTemplate and
 * FeatureSummary. fromJson matches each key against the option list, keeps values in local
 * variables and builds the result after the object ends. Unknown keys are skipped and missing ones
 * leave the field null, so an empty object yields a catalog with both fields null. toJson writes
 * both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Moshi adapter that reads and writes [ProductCatalog]. */
class ProductCatalogJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCatalog>() {
    /**
     * Indexes 0 and 1 of these names pick the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PhotoUrlTemplate", "FeatureSummary")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "photoUrlTemplate")

    /**
     * A parameterized List<String> type is built so that Moshi returns a list adapter for the
     * elements.
     */
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "featureSummary")

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("ProductCatalog").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): ProductCatalog? {
        reader.beginObject()
        var photoUrlTemplate: String? = null
        var featureSummary: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> photoUrlTemplate = this.stringAdapter.fromJson(reader)
                // A duplicate key replaces the earlier list, and JSON null is accepted because
                // both fields are optional.
                1 -> featureSummary = this.listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductCatalog(
                photoUrlTemplate = photoUrlTemplate,
                featureSummary = featureSummary
                )
    }

    override fun toJson(writer: JsonWriter, value: ProductCatalog?) {
        // Throws on a null catalog; wrapping this adapter with nullSafe is how JSON null gets
        // written.
        var value_: ProductCatalog = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PhotoUrlTemplate")
        this.stringAdapter.toJson(writer, value_.photoUrlTemplate)
        writer.name("FeatureSummary")
        this.listAdapter.toJson(writer, value_.featureSummary)
        writer.endObject()
    }
}
