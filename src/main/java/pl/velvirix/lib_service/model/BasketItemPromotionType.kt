/*
 * Ten promotion kinds. Without @Json names, Moshi matches each constant by its exact name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BasketItemPromotionType {
	WithoutCode,
	WithSharedCode,
	WithUniqueCode,
	AdditionPromotion,
	HotShot,
	None,
	NotImplemented,
	Box,
	CrossedPrice,
	Unknown,
}
