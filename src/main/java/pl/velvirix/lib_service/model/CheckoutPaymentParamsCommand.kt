package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import order.LastOrderResponse

/**
 * The three payment-detail fields default to null, so the JSON needs only PaymentMethodId. The
 * adapter records which of them were present.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPaymentParamsCommand(
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,

    @Json(name = "InstallmentPayment")
    val installmentPayment: LastOrderResponse<CheckoutInstallmentPaymentCommand>? = null,

    @Json(name = "GiftCardPayment")
    val giftCardPayment: LastOrderResponse<CheckoutGiftCardPaymentCommand>? = null,

    @Json(name = "TransferPayment")
    val transferPayment: LastOrderResponse<TransferPayment>? = null,
)
