/*
 * Holds a delivery date range and a selected delivery point, both nullable and mapped from
 * capitalized JSON names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class InpostResponseV3(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: List<Instant>?,
    @Json(name = "SelectedPoint")
    val selectedPoint: CheckoutDeliveryPointResponse?
)
