/*
 * Holds one payment method option from a checkout response as Moshi maps it; the method id and raw
 * cost are required, while group, original cost and description may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutPaymentMethodResponse(
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,

    @Json(name = "PaymentGroupId")
    val paymentGroupId: PaymentGroupType?,

    @Json(name = "CostRaw")
    val costRaw: Double,

    @Json(name = "OriginalCostRaw")
    val originalCostRaw: Double?,

    @Json(name = "Description")
    val description: String?
)
