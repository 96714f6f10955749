/*
 * Converts ProductsReviewsQueryItemSubcategory to and from a JSON object keyed Id, NameSingular
 * and NamePlural. It is the innermost adapter here, requested from Moshi by the category adapter
 * for the Subcategory key. fromJson fills nullable locals as the keys arrive and builds the object
 * after endObject. toJson writes all three keys in fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductsReviewsQueryItemSubcategoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsReviewsQueryItemSubcategory>() {
    /**
     * The indices 0 to 2 that selectName returns follow this order and match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Id", "NameSingular", "NamePlural")

    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Both name keys share this one String adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameSingular")

    /**
     * A null subcategory throws, so a null nested value must be handled by a nullSafe() wrapper
     * around this adapter.
     */
    override fun toJson(writer: JsonWriter, subcategory: ProductsReviewsQueryItemSubcategory?) {
        if (subcategory == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, subcategory.id)
        writer.name("NameSingular")
        stringAdapter.toJson(writer, subcategory.nameSingular)
        writer.name("NamePlural")
        stringAdapter.toJson(writer, subcategory.namePlural)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ProductsReviewsQueryItemSubcategory {
        var id: Int? = null
        var nameSingular: String? = null
        var namePlural: String? = null
        reader.beginObject()
        // Keys may come in any order. An absent key stays null, and a repeated key keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)

                1 -> nameSingular = stringAdapter.fromJson(reader)

                2 -> namePlural = stringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsReviewsQueryItemSubcategory(
            id = id,
            nameSingular = nameSingular,
            namePlural = namePlural,
        )
    }

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(57) {
            append("GeneratedJsonAdapter(").append("ProductsReviewsQueryItemSubcategory").append(')')
        }
}
