/*
 * Converts the general object between JSON and RawPromotionGeneral using four delegate adapters:
 * one for Int and one for Boolean, a non-null String adapter shared by name, url and date_start,
 * and a nullable String adapter for date_stop. fromJson matches keys by their index in options,
 * keeps the last value of a repeated key and skips unknown ones. Every field except dateStop must
 * be present and non-null. toJson writes all six keys in that same order.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPromotionGeneralJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RawPromotionGeneral>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "enabled", "name", "url",
      "date_start", "date_stop")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "dateStop")

  override fun fromJson(reader: JsonReader): RawPromotionGeneral {
    var id: Int? = null
    var enabled: Boolean? = null
    var name: String? = null
    var url: String? = null
    var dateStart: String? = null
    var dateStop: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // Errors name both the Kotlin property dateStart and the JSON key date_start, since the
        // two differ.
        4 -> dateStart = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dateStart", "date_start", reader)
        // Unlike the other fields, an explicit null here is accepted and leaves dateStop null, the
        // same result as an absent key.
        5 -> dateStop = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked only after the whole object is read; for example
    // {"id":1,"enabled":true} fails on name, the first missing field in this argument order.
    return RawPromotionGeneral(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        dateStart = dateStart ?: throw Util.missingProperty("dateStart", "date_start", reader),
        dateStop = dateStop
    )
  }

  override fun toJson(writer: JsonWriter, value: RawPromotionGeneral?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("date_start")
    stringAdapter.toJson(writer, value.dateStart)
    writer.name("date_stop")
    nullableStringAdapter.toJson(writer, value.dateStop)
    writer.endObject()
  }

  /**
   * Capacity 41 matches 21 prefix characters, 19 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RawPromotionGeneral").append(')') }
}
