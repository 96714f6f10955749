/*
 * Moshi model pairing an optional Id with an optional Photo; either may be absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuyBoxItemFileDto(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Photo")
    val photo: Photo?,
)
