/*
 * Holds seven required display flags for a promotion product. The JSON keys come from @Json names,
 * except rank and features, which use their property names. Moshi locates
 * RawPromotionProductVisibilitiesJsonAdapter by name to convert this class.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPromotionProductVisibilities(
	@Json(name = "sold_counter") val soldCounter: Boolean,
	@Json(name = "warehouse_state") val warehouseState: Boolean,
	@Json(name = "show_mark") val showMark: Boolean,
	val rank: Boolean,
	val features: Boolean,
	@Json(name = "free_delivery") val freeDelivery: Boolean,
	@Json(name = "hide_sold_overlay") val hideSoldOverlay: Boolean
)
