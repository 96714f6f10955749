/*
 * Converts GlobalParameter to and from a JSON object whose keys are "Id" and "Value". fromJson
 * reads each known key into a local variable, skips keys it does not know, and builds the object
 * only after the closing brace. A JSON null or a missing key makes it throw a Moshi
 * JsonDataException that names both the Kotlin property and the JSON key. toJson hands off to
 * write, which refuses a null value and writes both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GlobalParameterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GlobalParameter>() {

    /**
     * selectName returns the position of the key in this list, so "Id" maps to 0 and "Value" maps
     * to 1; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Value"
    )

    /**
     * A single non-null String adapter serves both fields, and the "id" argument only labels this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    override fun toString() = "GeneratedJsonAdapter(GlobalParameter)"

    override fun toJson(writer: JsonWriter, value: GlobalParameter?) {
        write(writer = writer, value_ = value)
    }

    override fun fromJson(reader: JsonReader): GlobalParameter {
        var id: String? = null
        var value__: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> value__ =
                    stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "Value", reader)
                -1 -> {
                    // An unknown key is skipped together with its value, so
                    // {"Id":"a","Extra":1,"Value":"b"} still yields id "a" and value "b".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the later value overwrites the earlier one before the object is
        // built here.
        return GlobalParameter(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            value = value__ ?: throw Util.missingProperty("value__", "Value", reader)
        )
    }

    fun write(writer: JsonWriter, value_: GlobalParameter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
