/*
 * Like PeriodDescriptionDTO without Name, and with Type held as free text.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodDescriptionV2DTO(
    @Json(name = "Length") val length: Int,
    @Json(name = "Type") val type: String
)
