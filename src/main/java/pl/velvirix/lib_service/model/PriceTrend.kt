/*
 * Three price trend values, each read and written as a JSON string equal to its name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PriceTrend {
    @Json(name = "Up") Up,
    @Json(name = "Down") Down,
    @Json(name = "Constant") Constant
}
