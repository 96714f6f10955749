/*
 * Reads and writes ErrorCollection as a JSON object keyed Errors and Message. Each field is handed
 * to an adapter obtained from the Moshi instance at construction. Reading matches key names
 * against a prebuilt options table and skips any key not in it, while writing emits both keys in a
 * fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorCollection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Errors", "Message")

    /**
     * Built once per adapter from the parameterized type List<Error>, so the list type is resolved
     * only at construction and not on each read.
     */
    private val errorsAdapter: JsonAdapter<List<Error>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Error::class.java), emptySet(),
        "errors")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun fromJson(reader: JsonReader): ErrorCollection {
        var errors: List<Error>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options (0 for Errors, 1 for Message), or -1
            // for any other key.
            when (reader.selectName(options)) {
                0 -> errors = errorsAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its field null, so an empty object {} yields
        // ErrorCollection(null, null).
        return ErrorCollection(
            errors = errors,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorCollection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written even when their values are null.
        writer.name("Errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.name("Message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ErrorCollection").append(')')
    }
}
