/*
 * Converts CategoryResult to and from JSON with Moshi, using the PascalCase keys held in options.
 * fromJson walks the object once, matches each key to its index in options, and keeps each value
 * in a nullable local. It builds the result only after endObject, so a required key that never
 * appears raises missingProperty, while an explicit JSON null raises unexpectedNull at that key.
 * ChildCategories is the one field that may be null or absent, and its element adapter comes from
 * the same Moshi instance. toJson delegates to writeCategoryResult, which writes all five keys in
 * a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CategoryResultJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResult>() {
    /**
     * The position of each name here is the index selectName returns, so Id is 0 and
     * CanUseGroupByAlternatives is 4; reordering this list without changing the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "Name", "ProductCount", "ChildCategories", "CanUseGroupByAlternatives"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "productCount"
    )
    private val listOfCategoryResultAdapter: JsonAdapter<List<CategoryResult>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryResult::class.java
            ), emptySet(), "childCategories"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "canUseGroupByAlternatives"
    )

    override fun toJson(writer: JsonWriter, value: CategoryResult?) = writeCategoryResult(writer, value)

    override fun fromJson(reader: JsonReader): CategoryResult {
        var id: String? = null
        var name: String? = null
        var productCount: Int? = null
        var childCategories: List<CategoryResult>? = null
        var canUseGroupByAlternatives: Boolean? = null

        reader.beginObject()
        // If a key appears twice, the later value wins, because each branch overwrites its local.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "Name", reader)
                }
                2 -> {
                    productCount = intAdapter.fromJson(reader)
                        ?: throw unexpectedNull("productCount", "ProductCount", reader)
                }
                3 -> {
                    // No null check here: a JSON null, like a missing key, leaves childCategories
                    // null.
                    childCategories = listOfCategoryResultAdapter.fromJson(reader)
                }
                4 -> {
                    canUseGroupByAlternatives = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("canUseGroupByAlternatives", "CanUseGroupByAlternatives", reader)
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so if both Id and Name are missing, the error names
        // Id.
        return CategoryResult(
            id ?: throw missingProperty("id", "Id", reader),
            name ?: throw missingProperty("name", "Name", reader),
            productCount ?: throw missingProperty("productCount", "ProductCount", reader),
            childCategories,
            canUseGroupByAlternatives
                ?: throw missingProperty("canUseGroupByAlternatives", "CanUseGroupByAlternatives", reader),
        )
    }

    fun writeCategoryResult(writer: JsonWriter, value: CategoryResult?) {
        // Null input is rejected; to write a nullable CategoryResult, wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)

        writer.name("Name")
        stringAdapter.toJson(writer, value.name)

        writer.name("ProductCount")
        intAdapter.toJson(writer, value.productCount)

        writer.name("ChildCategories")
        listOfCategoryResultAdapter.toJson(writer, value.childCategories)

        writer.name("CanUseGroupByAlternatives")
        booleanAdapter.toJson(writer, value.canUseGroupByAlternatives)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of GeneratedJsonAdapter(CategoryResult): 21 + 14 + 1.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("CategoryResult")
            .append(')')
            .toString()
    }
}
