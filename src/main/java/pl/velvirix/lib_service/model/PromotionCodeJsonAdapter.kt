/*
 * Converts PromotionCode to and from a JSON object with keys Id, Name and Value, using String
 * adapters built once per Moshi instance. Id and Name may be absent or null, while Value must be
 * present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PromotionCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Value")

  /**
   * Serves both Id and Name. Neither result is null-checked, so either property may come back
   * null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun toJson(writer: JsonWriter, value_: PromotionCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Keys may arrive in any order, and unknown ones are skipped. A JSON null Value throws at once,
   * and an absent Value throws missingProperty after the object is closed.
   */
  override fun fromJson(reader: JsonReader): PromotionCode {
    var id: String? = null
    var name: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> {
          value_ = valueAdapter.fromJson(reader)
          if (value_ == null) {
            throw unexpectedNull("value__", "Value", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionCode(
        id = id,
        name = name,
        value = value_ ?: throw missingProperty("value__", "Value", reader)
    )
  }

  /**
   * Capacity 35 is the exact length of GeneratedJsonAdapter(PromotionCode).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromotionCode").append(')')
    }
}
