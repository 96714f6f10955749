/*
 * Pairs a shipment group type with its price, read from the JSON keys GroupType and Price.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ShipmentGroupDetails(
  @Json(name = "GroupType") public val groupType: ShipmentGroupType,
  @Json(name = "Price") public val price: Double,
)
