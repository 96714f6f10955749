/*
 * Holds a response with an optional list of instants and an optional selected point, both read
 * from capitalized JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class PolishPostDeliveryPointResponseV3(
    @Json(name = "DeliveryDateRange") val deliveryDateRange: List<Instant>?,
    @Json(name = "SelectedPoint") val selectedPoint: CheckoutDeliveryPointResponse?,
)
