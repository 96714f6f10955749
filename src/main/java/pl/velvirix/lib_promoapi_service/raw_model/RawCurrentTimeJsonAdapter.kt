/*
 * Converts RawCurrentTime to and from JSON through one nullable String adapter, mapping the key
 * time to time and the key message to errorMessage.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawCurrentTimeJsonAdapter(moshi: Moshi) : JsonAdapter<RawCurrentTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "message")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "time")

    override fun toString(): String =
        StringBuilder(36).append("GeneratedJsonAdapter(").append("RawCurrentTime")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): RawCurrentTime {
        var time: String? = null
        // The local is named after the JSON key, message, and is passed into the errorMessage
        // field.
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Missing or null keys leave their field null, and unknown keys are skipped, so
                // {"message":"x","code":1} gives RawCurrentTime(null, "x").
                0 -> time = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RawCurrentTime(time, message)
    }

    override fun toJson(writer: JsonWriter, value_: RawCurrentTime?) {
        // A null value throws; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        // errorMessage is written back under message, so reading and then writing keeps the key
        // name.
        writer.name("message")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
