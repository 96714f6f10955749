/*
 * Reads and writes ProductReferrer as a JSON object with the single key RetailerRef, using Moshi.
 * fromJson walks the object's names, keeps the RetailerRef value through a nullable string adapter
 * and skips every other key. toJson always writes that one key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductReferrerJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductReferrer>() {
    public override fun toString(): String {
        // The capacity 37 is 21 characters for "GeneratedJsonAdapter(", 15 for the class name and
        // 1 for the closing parenthesis.
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("ProductReferrer").append(
            ')'
        ).toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("RetailerRef")
    private val retailerRefAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "retailerRef")

    override fun fromJson(reader: JsonReader): ProductReferrer? {
        var retailerRef: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing key and an explicit JSON null both leave retailerRef null, which the
                // constructor accepts. If the key repeats, the last value wins.
                0 -> retailerRef = retailerRefAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductReferrer(retailerRef)
    }

    override fun toJson(writer: JsonWriter, value_: ProductReferrer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("RetailerRef")
        retailerRefAdapter.toJson(writer, value_.retailerRef)

        writer.endObject()
    }
}
