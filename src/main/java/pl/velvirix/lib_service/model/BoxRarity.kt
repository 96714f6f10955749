/*
 * Holds a box rarity read from JSON: the "Id" key gives a BoxRarityType and "Name" gives a display
 * string.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxRarity(
    @Json(name = "Id")
    val boxRarityType: BoxRarityType,
    @Json(name = "Name")
    val name: String
)
