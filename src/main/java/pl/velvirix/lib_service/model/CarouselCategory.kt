/*
 * Carousel category with an id, singular and plural names and a nested subcategory, all nullable
 * in JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselCategory(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "NameSingular")
    val nameSingular: String?,
    @Json(name = "NamePlural")
    val namePlural: String?,
    @Json(name = "Subcategory")
    val subcategory: CarouselSubcategory?
)
