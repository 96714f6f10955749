package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Represents a unit in the list of available payment methods.
 * @param id ID of the payment method.
 * @param price price of the payment method.
 * @param paymentMethodDescription the description of the payment method.
 * @param name name of the payment method.
 * @param costRaw cost of the payment in the given payment method.
 * @param photo photo of the payment method.
 */
@JsonClass(generateAdapter = true)
data class PaymentMethod (
    @Json(name = "Id")
    val id: PaymentMethodType,
    @Json(name = "Price")
    val price: Price?,
    @Json(name = "PaymentMethodDescription")
    val paymentMethodDescription: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "CostRaw")
    val costRaw: Double?,
    @Json(name = "Photo")
    val photo: Photo?,
): Serializable
