/*
 * Describes one delivery calendar day read from JSON. Availability and the additional fee are
 * required, while the date range list and the delivery type may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DeliveryCalendarDayV3(
    @Json(name = "IsAvailable")
    val isAvailable: Boolean,
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: List<Instant>?,
    @Json(name = "DeliveryType")
    val deliveryType: DeliveryType?,
    @Json(name = "AdditionalFee")
    val additionalFee: Double
)
