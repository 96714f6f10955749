/*
 * Holds a product category's id and name, both required strings in the JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingProductCategory(
  @Json(name = "Id")
  val id: String,
  @Json(name = "Name")
  val name: String
)
