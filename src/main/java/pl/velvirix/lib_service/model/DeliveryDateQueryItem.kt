/*
 * Holds one delivery option: a nullable id, name, delivery date and cutoff time, each read from
 * its capitalised JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class DeliveryDateQueryItem(
  @Json(name = "Id")
  val id: String?,
  @Json(name = "Name")
  val name: String?,
  @Json(name = "DeliveryDate")
  val deliveryDate: Instant?,
  @Json(name = "CutoffTime")
  val cutoffTime: Instant?,
)
