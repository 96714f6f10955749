/*
 * Converts CheckoutGiftCardPaymentResponse to and from JSON with one Double adapter and one String
 * adapter. fromJson collects six keys into nullable locals, skipping unknown ones, then builds the
 * response: the three amounts are required and fail on null or absence, while CardNumber,
 * ErrorMessage and ErrorReferenceId pass through as read, null if missing. toJson delegates to
 * writeResponse, which writes all six keys in options order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutGiftCardPaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutGiftCardPaymentResponse>() {
  /**
   * Indexes 0 to 5 here are the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TransactionAmount",
      "CardBalance", "CardBalanceAfterTransaction", "CardNumber", "ErrorMessage",
      "ErrorReferenceId")

  /**
   * Serves all three amounts.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "transactionAmount")

  /**
   * Serves the three optional strings; their reads are not null-checked.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardNumber")

  override fun toJson(writer: JsonWriter, value_: CheckoutGiftCardPaymentResponse?) {
    writeResponse(writer, value_)
  }

  override fun fromJson(reader: JsonReader): CheckoutGiftCardPaymentResponse {
    // Boxed Double? locals let null mean "key not seen", which is checked after the loop.
    var transactionAmount: Double? = null
    var cardBalance: Double? = null
    var cardBalanceAfterTransaction: Double? = null
    var cardNumber: String? = null
    var errorMessage: String? = null
    var errorReferenceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for an amount throws at once, e.g. "CardBalance": null.
        0 -> transactionAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionAmount", "TransactionAmount", reader)
        1 -> cardBalance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBalance",
            "CardBalance", reader)
        2 -> cardBalanceAfterTransaction = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cardBalanceAfterTransaction", "CardBalanceAfterTransaction",
            reader)
        3 -> cardNumber = stringAdapter.fromJson(reader)
        4 -> errorMessage = stringAdapter.fromJson(reader)
        5 -> errorReferenceId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unread name is consumed first, then its value, keeping the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing amount throws missingProperty; for instance an object holding only
    // TransactionAmount fails on CardBalance.
    return CheckoutGiftCardPaymentResponse(
        transactionAmount = transactionAmount ?: throw Util.missingProperty("transactionAmount",
            "TransactionAmount", reader),
        cardBalance = cardBalance ?: throw Util.missingProperty("cardBalance", "CardBalance",
            reader),
        cardBalanceAfterTransaction = cardBalanceAfterTransaction ?:
            throw Util.missingProperty("cardBalanceAfterTransaction",
            "CardBalanceAfterTransaction", reader),
        cardNumber = cardNumber,
        errorMessage = errorMessage,
        errorReferenceId = errorReferenceId
    )
  }

  /**
   * A null value_ throws instead of writing JSON null.
   */
  fun writeResponse(writer: JsonWriter, value_: CheckoutGiftCardPaymentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TransactionAmount")
    doubleAdapter.toJson(writer, value_.transactionAmount)
    writer.name("CardBalance")
    doubleAdapter.toJson(writer, value_.cardBalance)
    writer.name("CardBalanceAfterTransaction")
    doubleAdapter.toJson(writer, value_.cardBalanceAfterTransaction)
    writer.name("CardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("ErrorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("ErrorReferenceId")
    stringAdapter.toJson(writer, value_.errorReferenceId)
    writer.endObject()
  }

  /**
   * 53 is the exact length of the built text: 21 + 31 + 1.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("CheckoutGiftCardPaymentResponse").append(')') }
}
