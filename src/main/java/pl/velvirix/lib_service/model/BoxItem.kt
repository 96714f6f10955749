/*
 * Describes one box item. Photo and CategoryNameSingular may be null or absent in JSON, while the
 * other three are required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxItem(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Photo") val photo: Photo?,
    @Json(name = "CatalogPrice") val catalogPrice: Double,
    @Json(name = "CategoryNameSingular") val categoryNameSingular: String?
)
