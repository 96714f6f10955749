/*
 * Holds one delivery day: an optional list of instants and delivery type, plus a required
 * additional fee.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DeliveryDayV3(
  @Json(name = "DeliveryDateRange")
  val deliveryDateRange: List<Instant>?,
  @Json(name = "DeliveryType")
  val deliveryType: DeliveryType?,
  @Json(name = "AdditionalFee")
  val additionalFee: Double,
)
