/*
 * Describes a package's width, height, depth, weight and quantity, mapped from capitalised JSON
 * keys; none of the five has a nullable type or a default.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageDimensions(
  @Json(name = "Width")
  val width: Double,
  @Json(name = "Height")
  val height: Double,
  @Json(name = "Depth")
  val depth: Double,
  @Json(name = "Weight")
  val weight: Double,
  @Json(name = "Quantity")
  val quantity: Int
)
