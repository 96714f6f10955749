/*
 * Converts MoneyResult to and from a JSON object, reading Amount with a Double adapter and
 * Currency with a String adapter. Both keys are mandatory. A JSON null stops reading at that key,
 * while an absent key is reported after the object closes. For
 * {"Amount":12.5,"Currency":"PLN","Note":1}, the Note entry is skipped and the result is
 * MoneyResult(12.5, "PLN").
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MoneyResultJsonAdapter(moshi: Moshi) : JsonAdapter<MoneyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Amount",
      "Currency")

  /**
   * Double::class.java requests the primitive double adapter, unlike the boxed one MinPriceInfo
   * uses for its nullable price.
   */
  private val amountAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "amount")

  private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun fromJson(reader: JsonReader): MoneyResult {
    var amount: Double? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("amount", "Amount", reader)
        1 -> currency = currencyAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currency", "Currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so an object missing both keys reports amount first.
    return MoneyResult(
        amount = amount ?: throw Util.missingProperty("amount", "Amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "Currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoneyResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("Currency")
    currencyAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MoneyResult").append(')') }
}
