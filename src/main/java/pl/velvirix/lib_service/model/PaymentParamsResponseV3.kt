/*
 * Holds the payment parameters of a checkout response as read by Moshi: method and document type
 * are required, while installment, gift-card and transfer parts may be absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentParamsResponseV3(
    @Json(name = "PaymentMethodId") val paymentMethodId: PaymentMethodType,
    @Json(name = "InstallmentPayment") val installmentPayment: InstallmentPaymentResponseV3?,
    @Json(name = "DocumentType") val documentType: String,
    @Json(name = "GiftCardPayments") val giftCardPayments: List<CheckoutGiftCardPaymentResponse>?,
    @Json(name = "TransferPayment") val transferPayment: TransferPayment?
)
