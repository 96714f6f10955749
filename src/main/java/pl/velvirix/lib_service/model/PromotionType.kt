package pl.velvirix.lib_service.model

import com.microsoft.clarity.qo.c

@c(generateAdapter = false)
enum class PromotionType {
	/**
	 * Ordinals follow declaration order, Week 0 through Unknown 3, so reordering changes any
	 * ordinal-based use.
	 */
	Week, Recommended, Bestseller, Unknown
}
