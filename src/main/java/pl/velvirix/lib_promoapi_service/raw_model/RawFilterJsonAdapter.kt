/*
 * Decodes and encodes a RawFilter as a JSON object with the keys id, view, type, name and values.
 * fromJson stores each recognised key in a local nullable variable and skips every other key. It
 * builds the object only after the closing brace, so keys may arrive in any order. toJson writes
 * the five keys in a fixed order. The constructor resolves three sub-adapters once from the Moshi
 * instance, and both directions reuse them.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RawFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawFilter>() {

    /**
     * Each name's position in this list is the number matched in the when branches of fromJson, so
     * reordering the names means renumbering those branches.
     */
    private val options = JsonReader.Options.of("id", "view", "type", "name", "values")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * One String adapter is shared by view, type and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "view")

    /**
     * values is the only field that may be absent or null, and the adapter's result is stored as
     * it is.
     */
    private val valuesAdapter: JsonAdapter<List<RawFilterValue>?> = moshi.adapter(Types.newParameterizedType(List::class.java, RawFilterValue::class.java), emptySet(), "values")

    override fun fromJson(reader: JsonReader): RawFilter {
        var id: Int? = null
        var view: String? = null
        var type: String? = null
        var name: String? = null
        var values: List<RawFilterValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for an unknown key, and a repeated key
            // overwrites the earlier value. For example, in {"id":3,"extra":true,...} the "extra"
            // pair goes to the -1 branch and is discarded.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> view = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("view", "view", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> values = valuesAdapter.fromJson(reader)
                -1 -> {
                    // The name is skipped before its value so the reader moves on to the next
                    // pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws here with the reader's path, while a key
        // present with a null value has already thrown inside the loop.
        return RawFilter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            view = view ?: throw Util.missingProperty("view", "view", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            values = values
        )
    }

    override fun toJson(writer: JsonWriter, value: RawFilter?) {
        if (value == null) {
            // This method rejects null itself, so callers that must write nulls need the nullSafe
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(value) {
            writer.beginObject()
            writer.name("id")
            idAdapter.toJson(writer, id)
            writer.name("view")
            stringAdapter.toJson(writer, view)
            writer.name("type")
            stringAdapter.toJson(writer, type)
            writer.name("name")
            stringAdapter.toJson(writer, name)
            writer.name("values")
            valuesAdapter.toJson(writer, values)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RawFilter)"
    }
}
