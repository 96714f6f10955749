/*
 * Converts a RawFilterValue to and from a JSON object whose keys id, name and count are all
 * required. fromJson gathers the keys in any order into nullable locals, skips unknown keys and
 * constructs the value only after endObject. toJson writes the keys back in the order id, name,
 * count.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawFilterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawFilterValue>() {

    private val options = JsonReader.Options.of("id", "name", "count")

    /**
     * The same Int adapter reads and writes both id and count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RawFilterValue {
        var id: Int? = null
        var name: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order in options: 0 is id, 1 is name, 2 is count and
            // -1 is any other key, which is skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":7,"name":"Red"} the loop ends with count still null, so construction throws a
        // missing-property error for count.
        return RawFilterValue(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RawFilterValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(value) {
            writer.beginObject()
            writer.name("id")
            intAdapter.toJson(writer, id)
            writer.name("name")
            stringAdapter.toJson(writer, name)
            writer.name("count")
            intAdapter.toJson(writer, count)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RawFilterValue)"
    }
}
