/*
 * Converts GooglePay to and from a JSON object with a single required "Token" string. fromJson
 * skips any other keys and throws a Moshi JsonDataException if Token is null or missing; toJson
 * goes through write, which rejects a null GooglePay.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GooglePayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GooglePay>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "Token"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "token"
    )

    override fun toString() = "GeneratedJsonAdapter(GooglePay)"

    override fun toJson(writer: JsonWriter, value: GooglePay?) {
        write(writer = writer, value_ = value)
    }

    override fun fromJson(reader: JsonReader): GooglePay {
        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null token fails right away, while an object with no Token key fails only
                // after endObject in the constructor call below.
                0 -> token = stringAdapter.fromJson(reader)
                         ?: throw Util.unexpectedNull("token", "Token", reader)
                -1 -> {
                    // Extra keys such as {"Token":"t","Type":1} are dropped, giving a GooglePay
                    // with token "t".
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GooglePay(
            token = token ?: throw Util.missingProperty("token", "Token", reader)
        )
    }

    /**
     * A null value must be handled by wrapping the adapter with nullSafe; otherwise this call
     * throws.
     */
    fun write(writer: JsonWriter, value_: GooglePay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
