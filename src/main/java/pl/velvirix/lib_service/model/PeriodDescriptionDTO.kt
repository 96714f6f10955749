/*
 * Holds one period description whose Length, Name and Type keys must all be present and non-null
 * in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodDescriptionDTO(
    @Json(name = "Length") val length: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "Type") val type: PeriodDescriptionType
)
