/*
 * Holds one consent code, its selected flag and whether it is requested; IsRequested defaults to
 * false when absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentValue(
        @Json(name = "Code") val code: String,
        @Json(name = "IsSelected") val isSelected: Boolean,
        @Json(name = "IsRequested") val isRequested: Boolean = false
)
