/*
 * Converts AvailabilityDateResult to and from JSON objects with the capitalized keys
 * AvailabilityDate, AvailabilityDateText and Count. Reading matches each key against a prebuilt
 * options table and decodes its value with a delegate adapter. The object is built only after the
 * closing brace. Writing emits the three keys in a fixed order. All three properties are required,
 * so a JSON null or an absent key throws.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AvailabilityDateResultJsonAdapter(moshi: Moshi) : JsonAdapter<AvailabilityDateResult>() {
  /**
   * Key order here fixes the indices 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AvailabilityDate", "AvailabilityDateText", "Count")

  /**
   * One String adapter serves both AvailabilityDate and AvailabilityDateText, when reading and
   * when writing.
   */
  private val availabilityDateAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "availabilityDate")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  override fun toString(): String {
    // Capacity 44 is the exact length of the result: 21 + 22 + 1 characters.
    val sb = StringBuilder(44)
    sb.append("GeneratedJsonAdapter(").append("AvailabilityDateResult").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): AvailabilityDateResult {
    var availabilityDate: String? = null
    var availabilityDateText: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availabilityDate = availabilityDateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availabilityDate", "AvailabilityDate", reader)
        }
        1 -> {
          availabilityDateText = availabilityDateAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("availabilityDateText", "AvailabilityDateText", reader)
        }
        2 -> {
          count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught here rather than in the loop; a repeated key simply keeps its last
    // value.
    return AvailabilityDateResult(
        availabilityDate = availabilityDate ?: throw Util.missingProperty("availabilityDate", "AvailabilityDate", reader),
        availabilityDateText = availabilityDateText ?: throw Util.missingProperty("availabilityDateText", "AvailabilityDateText", reader),
        count = count ?: throw Util.missingProperty("count", "Count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AvailabilityDateResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AvailabilityDate")
    availabilityDateAdapter.toJson(writer, value.availabilityDate)
    writer.name("AvailabilityDateText")
    availabilityDateAdapter.toJson(writer, value.availabilityDateText)
    writer.name("Count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
