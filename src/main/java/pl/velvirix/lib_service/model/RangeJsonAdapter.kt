/*
 * Reads and writes Range as a JSON object with MinValue and MaxValue, both optional. fromJson
 * matches keys through options and accepts both absent keys and JSON null, leaving the field null
 * in either case. toJson writes both keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RangeJsonAdapter(moshi: Moshi) : JsonAdapter<Range>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MinValue", "MaxValue")

  /**
   * javaObjectType requests the boxed Double, so the adapter can carry null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minValue")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Range").append(')')
  }

  override fun fromJson(reader: JsonReader): Range {
    var minValue: Double? = null
    var maxValue: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          minValue = doubleAdapter.fromJson(reader)
        }
        1 -> {
          maxValue = doubleAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Range(
        minValue,
        maxValue
    )
  }

  /**
   * A null Range itself is rejected; use nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value: Range?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MinValue")
    doubleAdapter.toJson(writer, value.minValue)
    writer.name("MaxValue")
    doubleAdapter.toJson(writer, value.maxValue)
    writer.endObject()
  }
}
