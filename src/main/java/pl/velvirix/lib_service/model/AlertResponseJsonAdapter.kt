/*
 * Converts AlertResponse to and from a JSON object with the keys Code, ReferenceId and Message,
 * handing each value to the adapter Moshi supplies for its type. Reading collects values into
 * local variables while it scans the keys and builds the object only after the closing brace. Code
 * must appear with a non-null value, while ReferenceId and Message may be absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class AlertResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlertResponse>() {

    /**
     * The key order here fixes the index that selectName returns, and the when branches in
     * fromJson match on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code", "ReferenceId", "Message")

    private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

    private val referenceIdAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "referenceId")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): AlertResponse {
        var code: String? = null
        var referenceId: List<String>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for Code fails at once; if a key appears twice, the later value
                // overwrites the earlier one.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                1 -> referenceId = referenceIdAdapter.fromJson(reader)
                2 -> message = messageAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing Code is reported here, after endObject, and not during the scan.
        return AlertResponse(
            code = code ?: throw Util.missingProperty("code", "Code", reader),
            referenceId = referenceId,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: AlertResponse?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("Code")
        codeAdapter.toJson(writer, value.code)
        writer.name("ReferenceId")
        referenceIdAdapter.toJson(writer, value.referenceId)
        writer.name("Message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 of class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("AlertResponse")
        append(')')
    }
}
