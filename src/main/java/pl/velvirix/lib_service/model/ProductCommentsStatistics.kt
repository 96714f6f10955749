/*
 * Holds a comment count and two average ratings; every property is non-null and lacks a default.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentsStatistics(
  @Json(name = "TotalCount")
  val totalCount: Int,
  @Json(name = "AverageRating")
  val averageRating: Double,
  @Json(name = "AverageRatingFivePoints")
  val averageRatingFivePoints: Double
)
