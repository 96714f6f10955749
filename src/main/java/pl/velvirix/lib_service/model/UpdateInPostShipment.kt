/*
 * Update payload holding an optional delivery date range and an optional point id, both defaulting
 * to null and serialized by a generated adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional
import java.time.Instant

@JsonClass(generateAdapter = true)
data class UpdateInPostShipment(
    @Json(name = "DeliveryDateRange")
    val deliveryDateRange: Optional<List<Instant>>? = null,
    @Json(name = "PointId")
    val pointId: Optional<String>? = null,
)
