/*
 * Converts ProductsReviewsQueryItemCategory to and from a JSON object with the keys Id,
 * NameSingular, NamePlural and Subcategory. fromJson matches each incoming key against the options
 * table, reads its value with the adapter for that type, and builds the category once the object
 * closes. toJson writes the four keys in that fixed order. The nested Subcategory object is
 * handled by the adapter Moshi supplies for ProductsReviewsQueryItemSubcategory.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductsReviewsQueryItemCategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsReviewsQueryItemCategory>() {
    /**
     * The when branches in fromJson depend on this order: selectName returns 0 for Id up to 3 for
     * Subcategory, so reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "NameSingular", "NamePlural", "Subcategory")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter reads and writes both NameSingular and NamePlural.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameSingular")

    private val subcategoryAdapter: JsonAdapter<ProductsReviewsQueryItemSubcategory?> = moshi.adapter(
        ProductsReviewsQueryItemSubcategory::class.java,
        emptySet(),
        "subcategory"
    )

    /**
     * Capacity 54 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 32 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("ProductsReviewsQueryItemCategory").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductsReviewsQueryItemCategory {
        var id: Int? = null
        var nameSingular: String? = null
        var namePlural: String? = null
        var subcategory: ProductsReviewsQueryItemSubcategory? = null
        reader.beginObject()
        // Keys may arrive in any order, a repeated key overwrites the earlier value, and an absent
        // key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)

                1 -> nameSingular = stringAdapter.fromJson(reader)

                2 -> namePlural = stringAdapter.fromJson(reader)

                3 -> subcategory = subcategoryAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key is dropped together with its value, however deeply that value
                    // is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsReviewsQueryItemCategory(
            id = id,
            nameSingular = nameSingular,
            namePlural = namePlural,
            subcategory = subcategory,
        )
    }

    override fun toJson(writer: JsonWriter, `value`: ProductsReviewsQueryItemCategory?) {
        // Passing null throws here, so a caller that may hold a null category needs the nullSafe()
        // wrapper that the message names.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, `value`.id)
        writer.name("NameSingular")
        stringAdapter.toJson(writer, `value`.nameSingular)
        writer.name("NamePlural")
        stringAdapter.toJson(writer, `value`.namePlural)
        writer.name("Subcategory")
        subcategoryAdapter.toJson(writer, `value`.subcategory)
        writer.endObject()
    }
}
