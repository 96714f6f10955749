/*
 * Enum of addition kinds, where the first three constants carry explicit JSON names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AdditionType {
    @Json(name = "Simple")
    Simple,
    @Json(name = "Complex")
    Complex,
    @Json(name = "Redirect")
    Redirect,
    Unknown,
}
