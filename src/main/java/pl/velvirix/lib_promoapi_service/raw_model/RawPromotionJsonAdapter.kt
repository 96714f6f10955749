/*
 * Converts the top-level wrapper object between JSON and RawPromotion, whose only key is data, and
 * hands its contents to the RawPromotionData adapter obtained from Moshi. fromJson skips every
 * other key and throws if data is absent or null; toJson writes just the data key.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPromotionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RawPromotion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<RawPromotionData> =
      moshi.adapter(RawPromotionData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): RawPromotion {
    var data: RawPromotionData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name the property data_ while the JSON key stays data.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RawPromotion(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RawPromotion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * Capacity 34 matches 21 prefix characters, 12 for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RawPromotion").append(')') }
}
