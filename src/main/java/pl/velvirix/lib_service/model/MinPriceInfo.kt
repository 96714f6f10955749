/*
 * Pairs a nullable minimum price with a required Instant under the MinPrice and DateMinPrice keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class MinPriceInfo(
  @Json(name = "MinPrice")
  val minPrice: Double?,
  @Json(name = "DateMinPrice")
  val dateMinPrice: Instant
)
