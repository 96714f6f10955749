/*
 * Converts ProductListingProductComments to and from JSON, using primitive double and int adapters
 * taken from Moshi. fromJson keeps each field in a nullable local, ignores keys it does not
 * recognise and overwrites a field when its key repeats. It checks that both fields are present
 * only after the object closes. toJson forwards to writeProductListingProductComments, which emits
 * "Rate" and then "RateCount".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductListingProductCommentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductListingProductComments>() {
  /**
   * selectName returns indices 0 and 1 in this order, so reordering these names means reordering
   * the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Rate", "RateCount")

  private val rateAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "rate")

  private val rateCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "rateCount")

  override fun toJson(writer: JsonWriter, value: ProductListingProductComments?) =
      writeProductListingProductComments(writer, value)

  override fun fromJson(reader: JsonReader): ProductListingProductComments {
    var rate: Double? = null
    var rateCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A literal null for "Rate" throws immediately, whereas an absent "Rate" throws only
            // after endObject.
            rate = rateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "Rate",
                reader)
        }
        1 -> {
            rateCount = rateCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rateCount",
                "RateCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductListingProductComments(
        rate = rate ?: throw Util.missingProperty("rate", "Rate", reader),
        rateCount = rateCount ?: throw Util.missingProperty("rateCount", "RateCount", reader)
    )
  }

  fun writeProductListingProductComments(writer: JsonWriter,
      value: ProductListingProductComments?) {
    // A null top-level value throws before beginObject, so nothing is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Rate")
    rateAdapter.toJson(writer, value.rate)
    writer.name("RateCount")
    rateCountAdapter.toJson(writer, value.rateCount)
    writer.endObject()
  }

  /**
   * 51 is the exact length: 21 prefix characters, 29 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ProductListingProductComments").append(')')
  }
}
