/*
 * Lists three availability states; each statusName equals the enum constant's @Json wire name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailabilityStatus(val statusName: String) {
    @Json(name = "Unknown")
    UNKNOWN("Unknown"),
    @Json(name = "Unavailable")
    UNAVAILABLE("Unavailable"),
    @Json(name = "Available")
    AVAILABLE("Available");
}
