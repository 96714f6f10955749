/*
 * Carries a rolled item with its box rarity and price, an optional web URL and a promotion gain
 * under PascalCase keys. Only webUrl may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RollItemFromBoxCommandResult(
	@Json(name = "BoxItemRolledResourceId")
	val boxItemRolledResourceId: String,
	@Json(name = "Item")
	val item: BoxItem,
	@Json(name = "BoxRarity")
	val boxRarity: BoxRarity,
	@Json(name = "BoxPrice")
	val boxPrice: Double,
	@Json(name = "WebUrl")
	val webUrl: String?,
	@Json(name = "PromotionGain")
	val promotionGain: PromotionGain,
)
