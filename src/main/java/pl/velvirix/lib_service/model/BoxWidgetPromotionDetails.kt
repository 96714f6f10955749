/*
 * Holds one promoted item's details mapped to capitalized JSON keys; id, name, catalog price and
 * singular category name are required, while photo, category and producer may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoxWidgetPromotionDetails(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "Photo")
    val photo: Photo?,
    @Json(name = "CatalogPrice")
    val catalogPrice: Double,
    @Json(name = "CategoryNameSingular")
    val categoryNameSingular: String,
    @Json(name = "Category")
    val category: CategoryHeader?,
    @Json(name = "ProducerName")
    val producerName: String?
)
