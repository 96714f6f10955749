package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.b
import com.microsoft.clarity.qo.c

/**
 * WebUrl is the only nullable field; every other key must be present with a non-null value.
 */
@c(generateAdapter = true)
data class RollItemFromBoxCommandResult(
	@b(name = "BoxItemRolledResourceId")
	val boxItemRolledResourceId: String,
	@b(name = "Item")
	val item: BoxItem,
	@b(name = "BoxRarity")
	val boxRarity: BoxRarity,
	@b(name = "BoxPrice")
	val boxPrice: Double,
	@b(name = "WebUrl")
	val webUrl: String?,
	@b(name = "PromotionGain")
	val promotionGain: PromotionGain,
)
