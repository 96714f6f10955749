/*
 * Records whether a first installment payment is made, its optional method and an optional credit
 * line title; declared Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InstallmentPayment(
    @Json(name = "InstallmentFirstPay")
    val installmentFirstPay: Boolean,
    @Json(name = "InstallmentFirstPayMethod")
    val installmentFirstPayMethod: PaymentMethodType?,
    @Json(name = "CreditLineTitle")
    val creditLineTitle: String?
) : Serializable
