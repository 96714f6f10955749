/*
 * Holds delivery-date options under four JSON keys. Each group is a nullable list of
 * DeliveryDateQueryItem and stays null when its key is absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryDateForProductsQueryResult(
  @Json(name = "Department")
  val department: List<DeliveryDateQueryItem>?,
  @Json(name = "InPost")
  val inPost: List<DeliveryDateQueryItem>?,
  @Json(name = "Courier")
  val courier: List<DeliveryDateQueryItem>?,
  @Json(name = "PolishPostDeliveryPoint")
  val polishPostDeliveryPoint: List<DeliveryDateQueryItem>?,
)
