/*
 * Reads and writes AuthorizationCodeCreate as a JSON object whose one required key is "Label".
 * fromJson scans every name, reads "Label" through a string adapter from the Moshi instance and
 * skips all other keys. It then fails if that key never came. toJson writes the single key back.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationCodeCreateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorizationCodeCreate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Label")

  private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  override fun fromJson(reader: JsonReader): AuthorizationCodeCreate {
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for Label throws here at once, instead of falling through to the missing-key
        // check below.
        0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "Label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with label still null and throws missingProperty.
    return AuthorizationCodeCreate(
        label = label ?: throw Util.missingProperty("label", "Label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthorizationCodeCreate?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Label")
    labelAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 + 1 characters, so the builder never has to grow.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("AuthorizationCodeCreate").append(')')
  }
}
