/*
 * Promotion categories, each holding its JSON text in value. UNKNOWN has no @Json name, unlike the
 * other three.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PromotionCategory(val value: String) {
    @Json(name = "Promotions") PROMOTIONS("Promotions"),
    @Json(name = "PreSales") PRESALES("PreSales"),
    @Json(name = "Competitions") COMPETITIONS("Competitions"),
    UNKNOWN("Unknown")
}
