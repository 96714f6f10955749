package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payment method handled by an order.
 * @param paymentMethodId ID of the payment method.
 * @param paymentGroupId ID of the payment group, if any.
 * @param cost the cost of given payment method.
 * @param description the description of the payment method, if any.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethodForOrder (
    @Json(name = "PaymentMethodId")
    val paymentMethodId: PaymentMethodType,
    @Json(name = "PaymentGroupId")
    val paymentGroupId: PaymentGroupType?,
    @Json(name = "CostRaw")
    val cost: Double,
    @Json(name = "Description")
    val description: String?,
)
