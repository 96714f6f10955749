/*
 * Describes the product tied to a comment: its id, an unavailability flag and a required list of
 * modifiers.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentProductDetails(
    @Json(name = "Id") val id: String,
    @Json(name = "IsUnavailable") val isUnavailable: Boolean,
    @Json(name = "Modifiers") val modifiers: List<ProductCommentProductModifier>
)
