/*
 * Holds one item's details under the capitalised keys named in @Json. Only photo may be null or
 * missing; every other value is required.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxLastRolledItemDetails(
        @Json(name = "Id") val id: String,
        @Json(name = "Name") val name: String,
        @Json(name = "Photo") val photo: Photo?,
        @Json(name = "CatalogPrice") val catalogPrice: Double,
        @Json(name = "CategoryNameSingular") val categoryNameSingular: String
)
