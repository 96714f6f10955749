/*
 * Holds a promotion block decoded from JSON; Buttons and Links default to null and may be omitted,
 * while the other five properties are non-null without defaults.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionBlock(
    @Json(name = "Name") val name: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Buttons") val buttons: List<ActionButton>? = null,
    @Json(name = "Links") val links: List<ActionLink>? = null,
    @Json(name = "Id") val id: Int,
    @Json(name = "Category") val category: PromotionCategory,
    @Json(name = "Photo") val photo: Photo
)
