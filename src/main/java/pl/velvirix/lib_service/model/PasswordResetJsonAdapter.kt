/*
 * Reads and writes PasswordReset as a one-key JSON object. The Kotlin email property is mapped to
 * the Email key through a String adapter taken from Moshi. Reading skips unknown keys and requires
 * Email to be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PasswordResetJsonAdapter(moshi: Moshi) : JsonAdapter<PasswordReset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Email")

  private val emailAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  override fun toJson(writer: JsonWriter, value: PasswordReset?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Email")
    emailAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PasswordReset {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null Email value fails immediately, while an absent one fails only after the object
        // ends, at the missingProperty check below.
        0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasswordReset(
        email = email ?: throw Util.missingProperty("email", "Email", reader)
    )
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(PasswordReset): 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PasswordReset").append(')')
  }
}
