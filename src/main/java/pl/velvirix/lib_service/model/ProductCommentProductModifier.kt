/*
 * Holds one product modifier as a required Name and Value string pair.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentProductModifier(
    @Json(name = "Name") val name: String,
    @Json(name = "Value") val value: String
)
