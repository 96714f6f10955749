/*
 * Converts ComparisonGroup to and from a JSON object whose keys GroupId, GroupNamePlural,
 * CategoryId, CategoryNamePlural and Products are all required and non-null. The model's
 * properties are private, so writing goes through its read accessors, and reading builds it
 * through the internal constructor, which this class in the same module may call. Values are
 * gathered in nullable locals as keys arrive in any order, then checked once the object closes.
 * Products is handed to a list adapter, so each element follows ComparisonProduct's own adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ComparisonGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ComparisonGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "GroupId",
        "GroupNamePlural",
        "CategoryId",
        "CategoryNamePlural",
        "Products"
    )

    /**
     * One String adapter serves all four text fields, though only the "groupId" label is passed
     * when it is obtained.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")

    /**
     * Types.newParameterizedType builds the List<ComparisonProduct> type, so Moshi returns a list
     * adapter that reads and writes each element with ComparisonProduct's adapter.
     */
    private val productsAdapter: JsonAdapter<List<ComparisonProduct>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ComparisonProduct::class.java),
        emptySet(),
        "products"
    )

    override fun toJson(writer: JsonWriter, value: ComparisonGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("GroupId")
        stringAdapter.toJson(writer, value.readGroupId())
        writer.name("GroupNamePlural")
        stringAdapter.toJson(writer, value.readGroupNamePlural())
        writer.name("CategoryId")
        stringAdapter.toJson(writer, value.readCategoryId())
        writer.name("CategoryNamePlural")
        stringAdapter.toJson(writer, value.readCategoryNamePlural())
        writer.name("Products")
        productsAdapter.toJson(writer, value.readProducts())
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ComparisonGroup {
        var groupIdValue: String? = null
        var groupNamePluralValue: String? = null
        var categoryIdValue: String? = null
        var categoryNamePluralValue: String? = null
        var productsValue: List<ComparisonProduct>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with a JSON null throws an unexpected-null error at once, while a key
            // that never appears is reported only when the result is built; unknown keys are
            // skipped.
            when (reader.selectName(options)) {
                0 -> groupIdValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "GroupId", reader)

                1 -> groupNamePluralValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupNamePlural", "GroupNamePlural", reader)

                2 -> categoryIdValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryId", "CategoryId", reader)

                3 -> categoryNamePluralValue = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryNamePlural", "CategoryNamePlural", reader)

                4 -> productsValue = productsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("products", "Products", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in this order, so an object missing both GroupId and Products
        // reports GroupId.
        var result = ComparisonGroup(
            groupId = groupIdValue ?: throw Util.missingProperty("groupId", "GroupId", reader),
            groupNamePlural = groupNamePluralValue ?: throw Util.missingProperty(
                "groupNamePlural",
                "GroupNamePlural",
                reader
            ),
            categoryId = categoryIdValue ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
            categoryNamePlural = categoryNamePluralValue ?: throw Util.missingProperty(
                "categoryNamePlural",
                "CategoryNamePlural",
                reader
            ),
            products = productsValue ?: throw Util.missingProperty("products", "Products", reader)
        )

        return result
    }

    override fun toString(): String {
        // 37 is the exact length of the result: 21 prefix characters, 15 for ComparisonGroup and
        // the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ComparisonGroup").append(')')
        }
    }
}
