/*
 * Reads and writes AppliesTo as a JSON object with the single key "AnyFrom", whose value is a list
 * of strings. fromJson walks the object's names, passes the matching value to a list adapter taken
 * from the Moshi instance and skips every other key; toJson writes that one key back.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppliesToJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppliesTo>() {
  /**
   * selectName returns 0 for an exact, case-sensitive match of "AnyFrom" and -1 for any other
   * name, so a key spelled "anyFrom" is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AnyFrom")

  private val anyFromAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "anyFrom")

  override fun fromJson(reader: JsonReader): AppliesTo {
    var anyFrom: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> anyFrom = anyFromAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No null check is made here, so an absent or JSON-null AnyFrom reaches the constructor as
    // null.
    return AppliesTo(
        anyFrom = anyFrom
    )
  }

  override fun toJson(writer: JsonWriter, value: AppliesTo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AnyFrom")
    anyFromAdapter.toJson(writer, value.anyFrom)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("AppliesTo").append(')')
  }
}
