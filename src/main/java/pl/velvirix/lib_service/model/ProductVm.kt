/*
 * Describes one product variant in JSON; Id, Name and IsCurrentVariant are required and non-null,
 * while availability, link and modifiers may be missing.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductVm(
    @Json(name = "Id") val id: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "IsCurrentVariant") val isCurrentVariant: Boolean,
    @Json(name = "IsUnavailable") val isUnavailable: Boolean?,
    @Json(name = "Link") val link: String?,
    @Json(name = "Modifiers") val modifiers: List<ProductModifier>?
)
