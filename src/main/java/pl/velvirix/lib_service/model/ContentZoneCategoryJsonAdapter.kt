/*
 * Reads and writes ContentZoneCategory as a JSON object with keys CategoryId and CategoryName.
 * Both fields are optional: a missing key or a JSON null leaves that field null, unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentZoneCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentZoneCategory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CategoryId", "CategoryName")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, which accepts null; the
     * primitive int adapter would reject it.
     */
    private val categoryIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")

    private val categoryNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "categoryName")

    override fun fromJson(reader: JsonReader): ContentZoneCategory {
        var categoryId: Int? = null
        var categoryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for CategoryId and 1 for CategoryName, following their
                // order in options; -1 means any other key.
                0 -> categoryId = categoryIdAdapter.fromJson(reader)
                1 -> categoryName = categoryNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // No field is required, so an empty object {} yields a category with both fields null.
        reader.endObject()
        return ContentZoneCategory(
                categoryId = categoryId,
                categoryName = categoryName
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentZoneCategory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CategoryId")
        categoryIdAdapter.toJson(writer, value.categoryId)
        writer.name("CategoryName")
        categoryNameAdapter.toJson(writer, value.categoryName)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ContentZoneCategory").append(')')
    }
}
