/*
 * Holds one consent code and whether it is selected, read from the JSON keys Code and IsSelected.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentStatusChange(
        @Json(name = "Code") val code: String,
        @Json(name = "IsSelected") val isSelected: Boolean
)
