/*
 * Holds the delivery and availability details for a product, mapped to JSON keys for Moshi through
 * @Json and Serializable for java.io use.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

/**
 * Every property is nullable and defaults to null, so any key may be missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ProductAvailability(
    @Json(name = "AvailabilityText") val availabilityText: String? = null,
    @Json(name = "DeliveryText") val deliveryText: String? = null,
    @Json(name = "DeliveryDate") val deliveryDate: Instant? = null,
    @Json(name = "AvailabilityTooltipHtml") val availabilityTooltipHtml: String? = null,
    @Json(name = "ExpirationTime") val expirationTime: Instant? = null,
    @Json(name = "AvailabilityCode") val availabilityCode: String? = null
) : Serializable
