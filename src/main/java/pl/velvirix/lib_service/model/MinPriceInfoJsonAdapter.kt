/*
 * Reads and writes MinPriceInfo as a JSON object, sending MinPrice to a boxed Double adapter and
 * DateMinPrice to an Instant adapter from the supplied Moshi. A null or absent MinPrice becomes
 * null. DateMinPrice must be present and non-null, or reading fails with a JsonDataException.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant

internal class MinPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MinPriceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MinPrice",
      "DateMinPrice")

  /**
   * javaObjectType requests the boxed Double adapter, which accepts JSON null and so matches the
   * nullable minPrice.
   */
  private val minPriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "minPrice")

  /**
   * Moshi has no built-in Instant adapter, so the supplied Moshi must have one registered or this
   * constructor throws.
   */
  private val dateMinPriceAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
      emptySet(), "dateMinPrice")

  override fun fromJson(reader: JsonReader): MinPriceInfo {
    var minPrice: Double? = null
    var dateMinPrice: Instant? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minPrice = minPriceAdapter.fromJson(reader)
        // An explicit null fails here at once. An absent key is caught only after endObject, by
        // the missingProperty check below.
        1 -> dateMinPrice = dateMinPriceAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("dateMinPrice", "DateMinPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MinPriceInfo(
        minPrice = minPrice,
        dateMinPrice = dateMinPrice ?: throw Util.missingProperty("dateMinPrice", "DateMinPrice",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinPriceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MinPrice")
    minPriceAdapter.toJson(writer, value_.minPrice)
    writer.name("DateMinPrice")
    dateMinPriceAdapter.toJson(writer, value_.dateMinPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MinPriceInfo").append(')') }
}
