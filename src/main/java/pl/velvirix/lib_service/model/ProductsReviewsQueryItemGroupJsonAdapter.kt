/*
 * Converts ProductsReviewsQueryItemGroup to and from a JSON object keyed Id, Name and Category. It
 * reads the keys in any order and writes them in that fixed order. The Category value goes to the
 * adapter Moshi resolves for ProductsReviewsQueryItemCategory, and that adapter in turn reads the
 * nested subcategory.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductsReviewsQueryItemGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsReviewsQueryItemGroup>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, and these values match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "Name", "Category")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val categoryAdapter: JsonAdapter<ProductsReviewsQueryItemCategory?> = moshi.adapter(
        ProductsReviewsQueryItemCategory::class.java,
        emptySet(),
        "category"
    )

    /**
     * A null group throws, so callers that need null support use the nullSafe() wrapper named in
     * the message. Whether null fields appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, group: ProductsReviewsQueryItemGroup?) {
        if (group == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, group.id)
        writer.name("Name")
        nameAdapter.toJson(writer, group.name)
        writer.name("Category")
        categoryAdapter.toJson(writer, group.category)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProductsReviewsQueryItemGroup {
        var id: Int? = null
        var name: String? = null
        var category: ProductsReviewsQueryItemCategory? = null
        reader.beginObject()
        // A missing key leaves its field null, and a duplicated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)

                1 -> name = nameAdapter.fromJson(reader)

                2 -> category = categoryAdapter.fromJson(reader)

                -1 -> {
                    // Skipping the name and then the value leaves the reader on the next key or at
                    // the end of the object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsReviewsQueryItemGroup(
            id = id,
            name = name,
            category = category,
        )
    }

    /**
     * 51 is the exact length: 21 characters of prefix, 29 of class name and 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("ProductsReviewsQueryItemGroup").append(')')
        }
}
