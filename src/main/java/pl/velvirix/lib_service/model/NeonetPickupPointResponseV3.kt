/*
 * Carries a delivery date range as a list of instants and the selected delivery point; either may
 * be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class NeonetPickupPointResponseV3(
    @param:Json(name = "DeliveryDateRange")
    val deliveryDateRange: List<Instant>?,
    @param:Json(name = "SelectedPoint")
    val selectedPoint: CheckoutDeliveryPointResponse?,
)
