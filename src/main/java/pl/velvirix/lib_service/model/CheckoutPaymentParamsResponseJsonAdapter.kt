/*
 * Converts CheckoutPaymentParamsResponse to and from a JSON object keyed by capitalised names.
 * Child adapters are fetched from Moshi once, at construction, and both directions reuse them.
 * fromJson buffers each recognised key into a nullable local chosen by its position in the options
 * table and skips unknown keys. It then enforces the four required fields when it builds the
 * result, and toJson emits the six keys in a fixed order.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutPaymentParamsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutPaymentParamsResponse>() {
  /**
   * Positions here fix the when branches below: Hint is 0, PaymentMethodId 1, UseSplitPayment 2,
   * and so on through GiftCardPayments at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Hint", "PaymentMethodId",
      "UseSplitPayment", "InstallmentPayment", "DocumentType", "GiftCardPayments")

  /**
   * Reading and writing both use this adapter for the two Boolean fields, Hint and
   * UseSplitPayment, since the adapter depends only on the type.
   */
  private val hintAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hint")

  private val paymentMethodIdAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodId")

  private val installmentPaymentAdapter: JsonAdapter<CheckoutInstallmentPaymentResponse?> =
      moshi.adapter(CheckoutInstallmentPaymentResponse::class.java, emptySet(),
      "installmentPayment")

  private val documentTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "documentType")

  /**
   * The element type is built with Types.newParameterizedType because a plain List class literal
   * carries no element type, and Moshi needs it to decode each CheckoutGiftCardPaymentResponse.
   */
  private val giftCardPaymentsAdapter: JsonAdapter<List<CheckoutGiftCardPaymentResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckoutGiftCardPaymentResponse::class.java), emptySet(), "giftCardPayments")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("CheckoutPaymentParamsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutPaymentParamsResponse {
    // A null left after the loop marks a key that never arrived; the constructor call below checks
    // the required ones.
    var hint: Boolean? = null
    var paymentMethodId: PaymentMethodType? = null
    var useSplitPayment: Boolean? = null
    var installmentPayment: CheckoutInstallmentPaymentResponse? = null
    var documentType: String? = null
    var giftCardPayments: List<CheckoutGiftCardPaymentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "Hint", reader)
        }
        1 -> {
          paymentMethodId = paymentMethodIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentMethodId", "PaymentMethodId", reader)
        }
        2 -> {
          useSplitPayment = hintAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useSplitPayment", "UseSplitPayment", reader)
        }
        3 -> {
          // InstallmentPayment and GiftCardPayments accept a JSON null or a missing key without
          // error, leaving the local null.
          installmentPayment = installmentPaymentAdapter.fromJson(reader)
        }
        4 -> {
          documentType = documentTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("documentType", "DocumentType", reader)
        }
        5 -> {
          giftCardPayments = giftCardPaymentsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned on the next name, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body with Hint, PaymentMethodId and UseSplitPayment but no DocumentType
    // throws missingProperty naming documentType and its JSON key, however the optional fields
    // look.
    return CheckoutPaymentParamsResponse(
        hint = hint ?: throw Util.missingProperty("hint", "Hint", reader),
        paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
            "PaymentMethodId", reader),
        useSplitPayment = useSplitPayment ?: throw Util.missingProperty("useSplitPayment",
            "UseSplitPayment", reader),
        installmentPayment = installmentPayment,
        documentType = documentType ?: throw Util.missingProperty("documentType", "DocumentType",
            reader),
        giftCardPayments = giftCardPayments
    )
  }

  /**
   * Both flags are written through hintAdapter, and optional fields are passed on even when null.
   */
  override fun toJson(writer: JsonWriter, value: CheckoutPaymentParamsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Hint")
    hintAdapter.toJson(writer, value.hint)
    writer.name("PaymentMethodId")
    paymentMethodIdAdapter.toJson(writer, value.paymentMethodId)
    writer.name("UseSplitPayment")
    hintAdapter.toJson(writer, value.useSplitPayment)
    writer.name("InstallmentPayment")
    installmentPaymentAdapter.toJson(writer, value.installmentPayment)
    writer.name("DocumentType")
    documentTypeAdapter.toJson(writer, value.documentType)
    writer.name("GiftCardPayments")
    giftCardPaymentsAdapter.toJson(writer, value.giftCardPayments)
    writer.endObject()
  }
}
