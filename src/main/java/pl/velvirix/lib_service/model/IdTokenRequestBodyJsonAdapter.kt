/*
 * Reads and writes IdTokenRequestBody as a JSON object with a single "idToken" key, using a String
 * adapter obtained from the supplied Moshi. Reading skips unknown keys and throws if idToken is
 * absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter wygenerowany przez Moshi codegen. Nie edytować ręcznie.
 */
internal class IdTokenRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IdTokenRequestBody>() {
  /**
   * idToken is index 0, the only index the read loop handles besides -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idToken")

  private val idTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idToken")

  override fun toJson(writer: JsonWriter, value: IdTokenRequestBody?) {
    // Writing a null body throws, so nullable use requires nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idToken")
    idTokenAdapter.toJson(writer, value.idToken)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): IdTokenRequestBody {
    reader.beginObject()
    var idTokenValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here, and a repeated key keeps the last value.
        0 -> idTokenValue = idTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "idToken", reader)
        -1 -> {
          // Nieznany klucz, pomiń go razem z wartością
          reader.skipName()
          // The unmatched name is not consumed by selectName, so it is skipped first and its value
          // after.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IdTokenRequestBody(
        idToken = idTokenValue ?: throw Util.missingProperty("idToken", "idToken", reader)
    )
  }

  /**
   * 40 is the exact length of "GeneratedJsonAdapter(IdTokenRequestBody)": 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IdTokenRequestBody").append(')')
  }
}
