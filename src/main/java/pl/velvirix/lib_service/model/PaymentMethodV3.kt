/*
 * Holds one payment option with a required method, an optional group, a required additional fee
 * and a required description, each read from a capitalized JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentMethodV3(
    @Json(name = "PaymentMethodId") val paymentMethodId: PaymentMethodType,
    @Json(name = "PaymentGroupId") val paymentGroupId: PaymentGroupType?,
    @Json(name = "AdditionalFee") val additionalFee: Double,
    @Json(name = "Description") val description: String
)
