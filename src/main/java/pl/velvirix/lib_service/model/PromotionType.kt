/*
 * Four promotion categories, with no dedicated adapter requested through JsonClass.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromotionType {
	Week, Recommended, Bestseller, Unknown
}
