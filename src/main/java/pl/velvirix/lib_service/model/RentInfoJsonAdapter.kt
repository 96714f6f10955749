/*
 * Reads and writes RentInfo as a JSON object with the keys Prices and RedirectUrl. The price list
 * and the string are delegated to adapters resolved from Moshi when this adapter is created.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
internal class RentInfoJsonAdapter constructor(
  moshi: Moshi
) : JsonAdapter<RentInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Prices", "RedirectUrl")

  private val pricesAdapter: JsonAdapter<List<PeriodPrice>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PeriodPrice::class.java), emptySet(), "prices")

  private val redirectUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  override fun fromJson(reader: JsonReader): RentInfo {
    var prices: List<PeriodPrice>? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for Prices and 1 for RedirectUrl, following the order in options. An
      // explicit null is rejected immediately, while a missing key is only detected after the
      // object has ended.
      when (reader.selectName(options)) {
        0 -> prices = pricesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prices", "Prices", reader)
        1 -> redirectUrl = redirectUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
            "RedirectUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RentInfo(
        prices = prices ?: throw Util.missingProperty("prices", "Prices", reader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "RedirectUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RentInfo?) {
    // A null RentInfo is refused rather than written as JSON null; a nullSafe wrapper is needed to
    // write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Prices")
    pricesAdapter.toJson(writer, value.prices)
    writer.name("RedirectUrl")
    redirectUrlAdapter.toJson(writer, value.redirectUrl)
    writer.endObject()
  }

  /**
   * Capacity 30 equals 21 + 8 + 1, the length of the finished string.
   */
  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("RentInfo").append(')') }
}
