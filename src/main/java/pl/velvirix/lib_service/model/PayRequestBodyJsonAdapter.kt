/*
 * Converts PayRequestBody to and from a JSON object with one key per payment option:
 * PaymentMethod, Blik, TransferPayment and GooglePay. Unlike the adapters above, every field here
 * is nullable, so fromJson neither rejects JSON nulls nor reports missing keys. An absent key
 * leaves its property null. Each key has its own adapter, obtained from Moshi when this adapter is
 * built.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PayRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PaymentMethod", "Blik",
      "TransferPayment", "GooglePay")

  private val paymentMethodAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter<PaymentMethodType>(PaymentMethodType::class.java, emptySet(), "paymentMethod")

  private val blikAdapter: JsonAdapter<Blik> = moshi.adapter<Blik>(Blik::class.java, emptySet(),
      "blik")

  private val transferPaymentAdapter: JsonAdapter<TransferPayment> =
      moshi.adapter<TransferPayment>(TransferPayment::class.java, emptySet(), "transferPayment")

  private val googlePayAdapter: JsonAdapter<GooglePay> = moshi.adapter<GooglePay>(GooglePay::class.java,
      emptySet(), "googlePay")

  override fun toJson(writer: JsonWriter, value: PayRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PaymentMethod")
    // All four names are always written, and the possibly null values are passed unchanged to the
    // nested adapters. How a null appears in the output therefore depends on those adapters and
    // the writer.
    paymentMethodAdapter.toJson(writer, value.paymentMethod)
    writer.name("Blik")
    blikAdapter.toJson(writer, value.blik)
    writer.name("TransferPayment")
    transferPaymentAdapter.toJson(writer, value.transferPayment)
    writer.name("GooglePay")
    googlePayAdapter.toJson(writer, value.googlePay)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PayRequestBody {
    var paymentMethod: PaymentMethodType? = null
    var blik: Blik? = null
    var transferPayment: TransferPayment? = null
    var googlePay: GooglePay? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here. A JSON null or a repeated key just replaces whatever was
        // stored before.
        0 -> paymentMethod = paymentMethodAdapter.fromJson(reader)
        1 -> blik = blikAdapter.fromJson(reader)
        2 -> transferPayment = transferPaymentAdapter.fromJson(reader)
        3 -> googlePay = googlePayAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayRequestBody(
        paymentMethod = paymentMethod,
        blik = blik,
        transferPayment = transferPayment,
        googlePay = googlePay
    )
  }

  /**
   * 36 is the exact length of GeneratedJsonAdapter(PayRequestBody): 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PayRequestBody").append(')')
  }
}
