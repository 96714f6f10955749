/*
 * Converts a Group to and from a JSON object keyed "Photo", "Categories", "Id" and "Name".
 * fromJson accepts the keys in any order, hands each value to the adapter for its type, skips
 * unknown keys, and builds the Group only after the whole object is read. toJson writes the four
 * keys in that fixed order. Photo, Id and Name must be present and non-null, while Categories may
 * be null or missing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {

    /**
     * selectName returns the index of the matched string, so the order of these names must match
     * the when branches 0 to 3 in fromJson.
     */
    private val options = JsonReader.Options.of("Photo", "Categories", "Id", "Name")
    private val photoAdapter = moshi.adapter<Photo>(Photo::class.java, emptySet(), "photo")
    private val categoriesAdapter = moshi.adapter<List<Category>>(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")
    /**
     * Serves both id and name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Group {
        var photo: Photo? = null
        var categories: List<Category>? = null
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> photo = photoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "photo",
                    "Photo",
                    reader
                )
                // There is no null check here, so a JSON null or an absent key leaves categories
                // null in the result.
                1 -> categories = categoriesAdapter.fromJson(reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "Id",
                    reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "Name",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, and a key given twice keeps its last
        // value.
        return Group(
            photo ?: throw Util.missingProperty("photo", "Photo", reader),
            categories,
            id ?: throw Util.missingProperty("id", "Id", reader),
            name ?: throw Util.missingProperty("name", "Name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, group: Group?) {
        if (group == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Photo")
        photoAdapter.toJson(writer, group.photo)
        writer.name("Categories")
        categoriesAdapter.toJson(writer, group.categories)
        writer.name("Id")
        stringAdapter.toJson(writer, group.id)
        writer.name("Name")
        stringAdapter.toJson(writer, group.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is the exact length of "GeneratedJsonAdapter(Group)": 21 + 5 + 1.
        return StringBuilder(27).append("GeneratedJsonAdapter(").append("Group").append(')').toString()
    }
}
