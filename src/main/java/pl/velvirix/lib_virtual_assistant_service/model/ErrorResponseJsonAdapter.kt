/*
 * Maps ErrorResponse to and from JSON with Moshi, and keeps each of code, message and details
 * nullable. fromJson fills its locals in any key order and builds the object after endObject,
 * while toJson always writes the three names in a fixed order.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "details")
    /**
     * Reused for message as well, even though it is looked up under the name code.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Decodes details as whatever JSON value arrives, such as a map, list, string, number or
     * boolean.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "details")

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var code: String? = null
        var message: String? = null
        var details: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> details = nullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets the server add fields without breaking error
                    // parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so a body of {} produces ErrorResponse(null, null, null).
        return ErrorResponse(code = code, message = message, details = details)
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("details")
        nullableAnyAdapter.toJson(writer, value_.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse)"
}
