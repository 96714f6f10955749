/*
 * Response form of an installment choice: a required first-payment flag, an optional first-payment
 * kind and an optional preferred installment payment method.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentPaymentResponseV3(
    @Json(name = "IsFirstPay")
    val isFirstPay: Boolean,
    @Json(name = "FirstPayMethod")
    val firstPayMethod: InstallmentFirstPayType?,
    @Json(name = "PreferredInstallmentMethod")
    val preferredInstallmentMethod: PaymentMethodType?
)
