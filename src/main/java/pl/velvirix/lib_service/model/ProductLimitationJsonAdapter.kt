/*
 * Converts ProductLimitation to and from a JSON object with the keys "MaxBuyCount" and
 * "ValidationCode", handing each value to an adapter taken from the Moshi instance at
 * construction. Reading walks the object key by key, keeps the last value seen for each key and
 * skips unknown keys. The result is built only after the closing brace, so both a missing key and
 * a JSON null make reading fail. Writing emits both keys, in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductLimitationJsonAdapter(moshi: Moshi) : JsonAdapter<ProductLimitation>() {
  /**
   * The index order matters: selectName returns 0 for "MaxBuyCount" and 1 for "ValidationCode",
   * which match the when branches below, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MaxBuyCount", "ValidationCode")

  private val maxBuyCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxBuyCount")

  private val validationCodeAdapter: JsonAdapter<ValidationCode> =
      moshi.adapter(ValidationCode::class.java, emptySet(), "validationCode")

  override fun toJson(writer: JsonWriter, value: ProductLimitation?) = writeProductLimitation(writer, value)

  override fun fromJson(reader: JsonReader): ProductLimitation {
    var maxBuyCount: Int? = null
    var validationCode: ValidationCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A literal JSON null throws here at once, rather than leaving the field unset until
            // the end.
            maxBuyCount = maxBuyCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxBuyCount", "MaxBuyCount",
                reader)
        }
        1 -> {
            validationCode = validationCodeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("validationCode", "ValidationCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught here, after endObject; for example, {"MaxBuyCount":3} fails on
    // validationCode.
    return ProductLimitation(
        maxBuyCount = maxBuyCount ?: throw Util.missingProperty("maxBuyCount", "MaxBuyCount", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode", "ValidationCode", reader)
    )
  }

  fun writeProductLimitation(writer: JsonWriter, value: ProductLimitation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MaxBuyCount")
    maxBuyCountAdapter.toJson(writer, value.maxBuyCount)
    writer.name("ValidationCode")
    validationCodeAdapter.toJson(writer, value.validationCode)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the text: 21 characters for the prefix, 17 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductLimitation").append(')')
  }
}
