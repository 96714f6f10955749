/*
 * Named carousel group with an id, a name and a nested CarouselCategory, all nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselGroup(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Category")
    val category: CarouselCategory?
)
