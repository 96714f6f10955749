/*
 * Maps AuthorVm to a JSON object with the required keys "Name" and "IsAdmin". fromJson fills two
 * nullable locals through a string adapter and a boolean adapter and skips unknown keys. It
 * constructs the model only after the object has ended. toJson writes both keys in the same order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorVmJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorVm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Name", "IsAdmin")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val isAdminAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAdmin")

  override fun fromJson(reader: JsonReader): AuthorVm {
    var name: String? = null
    var isAdmin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "Name" and index 1 is "IsAdmin", following the options list; a later duplicate
      // key overwrites an earlier one.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        1 -> isAdmin = isAdminAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdmin",
            "IsAdmin", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here; for example, {"Name":"x"} throws missingProperty for
    // isAdmin.
    return AuthorVm(
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        isAdmin = isAdmin ?: throw Util.missingProperty("isAdmin", "IsAdmin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthorVm?) {
    // A null AuthorVm is rejected; nullable output needs the adapter wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Name")
    nameAdapter.toJson(writer, value.name)
    writer.name("IsAdmin")
    isAdminAdapter.toJson(writer, value.isAdmin)
    writer.endObject()
  }

  /**
   * 30 = 21 + 8 + 1, the exact length of the resulting label.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("AuthorVm").append(')')
  }
}
