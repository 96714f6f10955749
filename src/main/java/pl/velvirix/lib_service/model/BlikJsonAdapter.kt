/*
 * Converts Blik objects to and from a JSON object with a single Code string. toJson writes only
 * that key, while fromJson walks the object's names, keeps the last Code value seen and skips
 * every other key before building the Blik.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class BlikJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Blik>() {
    /**
     * Name index 0 in fromJson maps to Code, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    override fun toJson(writer: JsonWriter, value_: Blik?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Blik {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for Code fails at once, before the missing-key check is
                // reached.
                0 ->
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no Code key was read, for example from {}, construction fails with a missing-property
        // error.
        return Blik(
            code = code ?: throw Util.missingProperty("code", "Code", reader)
        )
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Blik").append(')') }
}
