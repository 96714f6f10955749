/*
 * Converts a GroupResult to and from a JSON object keyed "Id", "Name", "ProductCount" and
 * "Categories". Reading matches each key by index, decodes it with the adapter for its type and
 * skips unknown keys. The result is built only after the object closes, and writing emits the four
 * keys in a fixed order. Unlike Group, all four keys are required here: an explicit null throws
 * while it is read, and an absent key throws when the result is built.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GroupResultJsonAdapter(moshi: Moshi) : JsonAdapter<GroupResult>() {

    /**
     * Index positions must line up with the when branches in fromJson; for example "ProductCount"
     * is index 2.
     */
    private val options = JsonReader.Options.of("Id", "Name", "ProductCount", "Categories")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Uses the primitive int adapter for the non-null Int property.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "productCount")
    private val categoriesAdapter = moshi.adapter<List<CategoryResult>>(Types.newParameterizedType(List::class.java, CategoryResult::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): GroupResult {
        var id: String? = null
        var name: String? = null
        // Kept nullable so that a missing ProductCount can be told apart from a real 0.
        var productCount: Int? = null
        var categories: List<CategoryResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "Id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "Name",
                    reader
                )
                2 -> productCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productCount",
                    "ProductCount",
                    reader
                )
                3 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categories",
                    "Categories",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drop both the unmatched key and its value, however
                    // deeply it nests, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GroupResult(
            id ?: throw Util.missingProperty("id", "Id", reader),
            name ?: throw Util.missingProperty("name", "Name", reader),
            productCount ?: throw Util.missingProperty(
                "productCount",
                "ProductCount",
                reader
            ),
            categories ?: throw Util.missingProperty("categories", "Categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, groupResult: GroupResult?) {
        if (groupResult == null) {
            // This adapter handles non-null values only, so callers that need null must wrap it
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, groupResult.id)
        writer.name("Name")
        stringAdapter.toJson(writer, groupResult.name)
        writer.name("ProductCount")
        intAdapter.toJson(writer, groupResult.productCount)
        writer.name("Categories")
        categoriesAdapter.toJson(writer, groupResult.categories)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of "GeneratedJsonAdapter(GroupResult)": 21 + 11 + 1.
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("GroupResult")
            .append(')').toString()
    }
}
