/*
 * Holds a product's installment terms: a required flag and a minimum price kept as text.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingProductInstallment(
  @Json(name = "IsFree")
  val isFree: Boolean,
  @Json(name = "MinimumPrice")
  val minimumPrice: String
)
