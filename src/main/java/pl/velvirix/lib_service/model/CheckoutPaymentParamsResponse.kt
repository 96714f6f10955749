/*
 * Describes the payment parameters chosen for a checkout: the hint and split-payment flags, the
 * method id and the document type are required, while installment details and a list of gift card
 * payments are optional.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPaymentParamsResponse(
    @Json(name = "Hint")
    val hint: Boolean,

    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,

    @Json(name = "UseSplitPayment")
    val useSplitPayment: Boolean,

    @Json(name = "InstallmentPayment")
    val installmentPayment: CheckoutInstallmentPaymentResponse?,

    @Json(name = "DocumentType")
    val documentType: String,

    @Json(name = "GiftCardPayments")
    val giftCardPayments: List<CheckoutGiftCardPaymentResponse>?
)
