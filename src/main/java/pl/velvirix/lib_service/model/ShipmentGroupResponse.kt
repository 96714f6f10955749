/*
 * Describes a shipment group for display: its type under Id, a name, an optional description and a
 * picture.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShipmentGroupResponse(
  @Json(name = "Id") public val id: ShipmentGroupType,
  @Json(name = "Name") public val name: String,
  @Json(name = "Description") public val description: String?,
  @Json(name = "Picture") public val picture: Picture,
)
