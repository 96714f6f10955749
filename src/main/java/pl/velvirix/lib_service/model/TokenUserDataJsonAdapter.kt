/*
 * Reads and writes TokenUserData as a JSON object keyed "Email", "Name" and "Surname", sharing one
 * non-null String adapter for all three fields. fromJson fills nullable locals in any key order
 * and skips unknown keys. Only after endObject does it require that each field was seen. toJson
 * emits the three keys in fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenUserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenUserData>() {
  /**
   * Matching is case-sensitive: a lowercase "email" key yields -1 and is skipped, so the object
   * later fails with missingProperty for Email.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Email", "Name", "Surname")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenUserData").append(')') }

  override fun fromJson(reader: JsonReader): TokenUserData {
    var email: String? = null
    var name: String? = null
    var surname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key present with JSON null fails here with unexpectedNull, which is a different error
        // from the missingProperty raised below for an absent key.
        0 -> email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "Email",
            reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        2 -> surname = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "Surname", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenUserData(
        email = email ?: throw Util.missingProperty("email", "Email", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        surname = surname ?: throw Util.missingProperty("surname", "Surname", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenUserData?) {
    // A null argument throws; wrap the adapter with nullSafe to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Surname")
    stringAdapter.toJson(writer, value_.surname)
    writer.endObject()
  }
}
