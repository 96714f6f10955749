/*
 * Converts AuthorizationCode to and from a JSON object with one required string under "Value".
 * Unknown keys are skipped, and a null or absent "Value" raises a data error. That error names the
 * property as value__, while the local that collects it is value_.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorizationCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Value")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): AuthorizationCode {
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If Value appears more than once, value_ keeps the last one read.
        0 -> value_ = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "Value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizationCode(
        value = value_ ?: throw Util.missingProperty("value__", "Value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthorizationCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Value")
    valueAdapter.toJson(writer, value.value)
    writer.endObject()
  }

  /**
   * 39 = 21 + 17 + 1 characters, matching the label exactly.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("AuthorizationCode").append(')')
  }
}
