/*
 * Carries the chosen payment method for a request, with optional installment and transfer details,
 * all under capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentParams(
    @Json(name = "Method") val method: PaymentMethodType,
    @Json(name = "InstallmentPayment") val installmentPayment: InstallmentPayment?,
    @Json(name = "TransferPayment") val transferPayment: TransferPayment?
) : Serializable
