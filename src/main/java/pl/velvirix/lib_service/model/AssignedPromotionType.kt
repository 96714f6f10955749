/*
 * Holds one promotion assignment with four required properties; Moshi maps each property to the
 * capitalized key given in its @Json name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssignedPromotionType(
  @Json(name = "PromotionType")
  val promotionType: BasketItemPromotionType,
  @Json(name = "BonusType")
  val bonusType: BonusType,
  @Json(name = "BonusName")
  val bonusName: BonusName,
  @Json(name = "HasPromotionCondition")
  val hasPromotionCondition: Boolean
)
