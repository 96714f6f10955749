/*
 * Converts Error to and from a JSON object with the keys Code, Message and Context. Reading
 * gathers each recognized field into a local nullable variable while unknown keys are skipped.
 * After endObject it checks that Code and Message were both present, throwing otherwise, whereas
 * Context may be missing or null. Writing emits all three keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Error>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "Message", "Context")

    /**
     * Shared by Code and Message, which are both non-null strings; a null read through it is
     * rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "context")

    override fun fromJson(reader: JsonReader): Error {
        var code: String? = null
        var message: String? = null
        var context: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for Code or Message throws here, reporting the reader's
                // current position, instead of waiting for the check after the loop.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
                        reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "Message", reader)
                2 -> context = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty; for example, {"Code":"x"}
        // fails on Message.
        return Error(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            message = message ?: throw Util.missingProperty("message", "Message", reader),
            context = context
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("Context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Error").append(')')
    }
}
