/*
 * Holds a product's rating and rating count, read from the required JSON keys "Rate" and
 * "RateCount".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductListingProductComments(
  @Json(name = "Rate")
  val rate: Double,
  @Json(name = "RateCount")
  val rateCount: Int
)
