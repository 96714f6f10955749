/*
 * Reads and writes PaymentParamsResponseV3 as a JSON object by streaming through its keys and
 * passing each value to a per-field adapter taken from the Moshi instance at construction.
 * fromJson gathers values into nullable locals while the object is open. After endObject it checks
 * that both required fields were seen, then builds the model. toJson emits all five keys in a
 * fixed order. The options list and the when branches share one index order, so they must change
 * together.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PaymentParamsResponseV3JsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentParamsResponseV3>() {
    /**
     * selectName returns the position of a matched key in this list, e.g. DocumentType gives 2,
     * and -1 for any other key, so reordering these names means reordering the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentMethodId",
            "InstallmentPayment", "DocumentType", "GiftCardPayments", "TransferPayment")

    private val paymentMethodIdAdapter: JsonAdapter<PaymentMethodType> =
            moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodId")

    private val installmentPaymentAdapter: JsonAdapter<InstallmentPaymentResponseV3?> =
            moshi.adapter(InstallmentPaymentResponseV3::class.java, emptySet(),
            "installmentPayment")

    private val documentTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "documentType")

    /**
     * The parameterized type keeps the element type, so each list entry is decoded as a
     * CheckoutGiftCardPaymentResponse.
     */
    private val giftCardPaymentsAdapter: JsonAdapter<List<CheckoutGiftCardPaymentResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            CheckoutGiftCardPaymentResponse::class.java), emptySet(), "giftCardPayments")

    private val transferPaymentAdapter: JsonAdapter<TransferPayment?> =
            moshi.adapter(TransferPayment::class.java, emptySet(), "transferPayment")

    override fun fromJson(reader: JsonReader): PaymentParamsResponseV3 {
        var paymentMethodId: PaymentMethodType? = null
        var installmentPayment: InstallmentPaymentResponseV3? = null
        var documentType: String? = null
        var giftCardPayments: List<CheckoutGiftCardPaymentResponse>? = null
        var transferPayment: TransferPayment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paymentMethodId = paymentMethodIdAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here at once; a key that
                    // never appears is caught only after the loop by missingProperty.
                    if (paymentMethodId == null) {
                        throw Util.unexpectedNull("paymentMethodId", "PaymentMethodId", reader)
                    }
                }
                // Optional fields accept null, and if a key repeats, the later value overwrites
                // the earlier one.
                1 -> installmentPayment = installmentPaymentAdapter.fromJson(reader)
                2 -> {
                    documentType = documentTypeAdapter.fromJson(reader)
                    if (documentType == null) {
                        throw Util.unexpectedNull("documentType", "DocumentType", reader)
                    }
                }
                3 -> giftCardPayments = giftCardPaymentsAdapter.fromJson(reader)
                4 -> transferPayment = transferPaymentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when both required keys are missing the error names
        // paymentMethodId.
        return PaymentParamsResponseV3(
                paymentMethodId = paymentMethodId ?: throw
            Util.missingProperty("paymentMethodId", "PaymentMethodId", reader),
                installmentPayment = installmentPayment,
                documentType = documentType ?: throw
            Util.missingProperty("documentType", "DocumentType", reader),
                giftCardPayments = giftCardPayments,
                transferPayment = transferPayment
                )
    }

    /**
     * A null input is rejected rather than written as JSON null; callers that need null output
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PaymentParamsResponseV3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaymentMethodId")
        paymentMethodIdAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("InstallmentPayment")
        installmentPaymentAdapter.toJson(writer, value_.installmentPayment)
        writer.name("DocumentType")
        documentTypeAdapter.toJson(writer, value_.documentType)
        writer.name("GiftCardPayments")
        giftCardPaymentsAdapter.toJson(writer, value_.giftCardPayments)
        writer.name("TransferPayment")
        transferPaymentAdapter.toJson(writer, value_.transferPayment)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of the result: 21 characters of prefix, 23 of type name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PaymentParamsResponseV3").append(')')
    }
}
