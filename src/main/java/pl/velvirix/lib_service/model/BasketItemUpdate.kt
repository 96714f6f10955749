/*
 * Carries a product id and count, plus optional campaign, experience, child items and validation
 * types to skip. It maps to capitalized JSON keys, and any optional field left out becomes null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class BasketItemUpdate(
	@Json(name = "ProductId")
	val productId: String,
	@Json(name = "Count")
	val count: Int,
	@Json(name = "CampaignId")
	val campaignId: String? = null,
	@Json(name = "ExperienceId")
	val experienceId: String? = null,
	@Json(name = "ChildItems")
	val childItems: List<ChildBasketItemUpdate>? = null,
	@Json(name = "SkipValidations")
	val skipValidations: List<BasketItemValidationType>? = null
) : Serializable
