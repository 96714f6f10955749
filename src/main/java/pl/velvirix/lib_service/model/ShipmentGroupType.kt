/*
 * Lists the shipment group kinds; JSON values must match these constant names exactly.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class ShipmentGroupType {
  Courier,
  Department,
  Email,
  InPost,
  PolishPostDeliveryPoint,
  NeonetPickupPoint,
  Unknown,
}
