/*
 * Converts PostAccountNumberRequest to and from JSON with the keys Pesel and Regon. It reads them
 * in any order through one shared String adapter and skips unknown keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostAccountNumberRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostAccountNumberRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Pesel", "Regon")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pesel")

  override fun fromJson(reader: JsonReader): PostAccountNumberRequest? = reader.run {
    var pesel: String? = null
    var regon: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        0 -> pesel = stringAdapter.fromJson(this)
        1 -> regon = stringAdapter.fromJson(this)
        else -> {
        }
      }
    }
    endObject()
    // Neither property has a default, so no mask is kept: an absent key just leaves its local
    // null, which goes straight to the constructor.
    return PostAccountNumberRequest(
      pesel,
      regon
    )
  }

  override fun toJson(writer: JsonWriter, value: PostAccountNumberRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Pesel")
    stringAdapter.toJson(writer, value.pesel)
    writer.name("Regon")
    // Both names are always written; a null value is emitted or dropped according to the writer's
    // serializeNulls setting.
    stringAdapter.toJson(writer, value.regon)
    writer.endObject()
  }

  /**
   * A capacity of 46 equals the length of the fixed result text.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("PostAccountNumberRequest").append(')')
  }
}
