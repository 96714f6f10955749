/*
 * Holds one shipment tracking event: Status and Date are required, while StatusDescription and
 * Location may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class ShipmentActivity(
  @Json(name = "Status") public val status: ShipmentStatus,
  @Json(name = "StatusDescription") public val statusDescription: String?,
  @Json(name = "Location") public val location: Address?,
  @Json(name = "Date") public val date: Instant,
)
