/*
 * Lists shipment states; Moshi matches the three annotated JSON names, while UNKNOWN matches only
 * the literal text "UNKNOWN".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ShipmentStatus {
    UNKNOWN,
    @Json(name = "InProgress") IN_PROGRESS,
    @Json(name = "Delivered") DELIVERED,
    @Json(name = "Canceled") CANCELED
}
