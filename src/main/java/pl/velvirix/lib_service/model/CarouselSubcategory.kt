/*
 * Maps a subcategory's id and singular and plural names from JSON; every field may be absent or
 * null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselSubcategory(
    @Json(name = "Id") val id: Int?,
    @Json(name = "NameSingular") val nameSingular: String?,
    @Json(name = "NamePlural") val namePlural: String?
)
