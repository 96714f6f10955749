/*
 * Describes one product entry in a promotion listing as read through Moshi, mapping capitalized
 * JSON keys to Kotlin properties. Only id, name and availabilityStatus are non-nullable, so every
 * other key may be absent or null without failing parsing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingProduct(
  @Json(name = "Id")
  val id: Int,
  @Json(name = "Name")
  val name: String,
  @Json(name = "Price")
  val price: PromotionListingProductPrice?,
  @Json(name = "Producer")
  val producer: ProducerHeader?,
  @Json(name = "Category")
  val category: PromotionListingProductCategory?,
  @Json(name = "WebUrl")
  val webUrl: String?,
  @Json(name = "Comments")
  val comments: ProductListingProductComments?,
  @Json(name = "AvailabilityStatus")
  val availabilityStatus: AvailabilityStatus,
  @Json(name = "Marks")
  val marks: List<ProductMark>?,
  @Json(name = "Badges")
  val badges: List<ProductBadge>?,
  @Json(name = "Installment")
  val installment: PromotionListingProductInstallment?,
  @Json(name = "IsFreeShipping")
  val isFreeShipping: Boolean?
)
