/*
 * Update payload with two fields, a delivery date range and a point id; each is a nullable
 * Optional that stays null when not given.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant
import com.gojuno.koptional.Optional

@JsonClass(generateAdapter = true)
public data class UpdateNeonetPickupPointShipment(
    @Json(name = "DeliveryDateRange")
    public val deliveryDateRange: Optional<List<Instant>>? = null,
    @Json(name = "PointId")
    public val pointId: Optional<String>? = null
)
