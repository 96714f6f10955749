/*
 * Converts PromotionGain to and from a JSON object with keys GainValue and GainType, passing the
 * enum to the adapter Moshi supplies for PromotionGainType. Both properties are required: fromJson
 * throws if either is null in the JSON or missing from it.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PromotionGainJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionGain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("GainValue", "GainType")

  private val gainValueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gainValue")

  private val gainTypeAdapter: JsonAdapter<PromotionGainType> =
      moshi.adapter(PromotionGainType::class.java, emptySet(), "gainType")

  /**
   * Writes GainValue, then GainType. A null PromotionGain throws, so nullable use needs
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PromotionGain?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GainValue")
    gainValueAdapter.toJson(writer, value_.gainValue)
    writer.name("GainType")
    gainTypeAdapter.toJson(writer, value_.gainType)
    writer.endObject()
  }

  /**
   * Unknown keys are skipped whole, and a repeated key overwrites the earlier value. The null
   * check after each read catches explicit nulls before the missing-key checks run.
   */
  override fun fromJson(reader: JsonReader): PromotionGain {
    var gainValue: String? = null
    var gainType: PromotionGainType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gainValue = gainValueAdapter.fromJson(reader)
          if (gainValue == null) {
            throw unexpectedNull("gainValue", "GainValue", reader)
          }
        }
        1 -> {
          gainType = gainTypeAdapter.fromJson(reader)
          if (gainType == null) {
            throw unexpectedNull("gainType", "GainType", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionGain(
        gainValue = gainValue ?: throw missingProperty("gainValue", "GainValue", reader),
        gainType = gainType ?: throw missingProperty("gainType", "GainType", reader)
    )
  }

  /**
   * Capacity 35 is the exact length of GeneratedJsonAdapter(PromotionGain).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PromotionGain").append(')')
    }
}
