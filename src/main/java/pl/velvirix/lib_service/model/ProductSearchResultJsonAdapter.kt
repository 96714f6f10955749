/*
 * Reads and writes ProductSearchResult as a JSON object keyed by CategoryRedirect, using Moshi.
 * fromJson delegates the value to a CategoryInfo adapter and skips unknown keys. It then enforces
 * that the value is neither null nor absent before building the result. toJson writes that one
 * key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductSearchResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductSearchResult>() {
    public override fun toString(): String {
        // The capacity 41 is 21 characters for "GeneratedJsonAdapter(", 19 for the class name and
        // 1 for the closing parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ProductSearchResult").append(
            ')'
        ).toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("CategoryRedirect")
    private val categoryRedirectAdapter: JsonAdapter<CategoryInfo> =
        moshi.adapter(CategoryInfo::class.java, emptySet(), "categoryRedirect")

    override fun fromJson(reader: JsonReader): ProductSearchResult? {
        var categoryRedirect: CategoryInfo? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails immediately with unexpectedNull, naming both the Kotlin
                // property and the JSON key, rather than reaching the non-null constructor
                // parameter.
                0 -> categoryRedirect = categoryRedirectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryRedirect", "CategoryRedirect",
                    reader
                )
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty fails here after the object has been fully
        // consumed.
        return ProductSearchResult(
            categoryRedirect = categoryRedirect ?: throw Util.missingProperty("categoryRedirect", "CategoryRedirect", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductSearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("CategoryRedirect")
        categoryRedirectAdapter.toJson(writer, value_.categoryRedirect)

        writer.endObject()
    }
}
