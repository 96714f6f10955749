/*
 * Describes the payment part of a checkout command as JSON; only the payment method is required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional

/**
 * The three payment variants default to null, so JSON without them can still be read through the
 * default-arguments constructor.
 */
@JsonClass(generateAdapter = true)
data class CheckoutPaymentParamsCommand(
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,

    @Json(name = "InstallmentPayment")
    val installmentPayment: Optional<CheckoutInstallmentPaymentCommand>? = null,

    @Json(name = "GiftCardPayment")
    val giftCardPayment: Optional<CheckoutGiftCardPaymentCommand>? = null,

    @Json(name = "TransferPayment")
    val transferPayment: Optional<TransferPayment>? = null,
)
