/*
 * Serializable data class for one category node read from PascalCase JSON keys; ChildCategories
 * nests further CategoryResult values and is the only field allowed to be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CategoryResult(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "ProductCount") val productCount: Int,
    @Json(name = "ChildCategories") val childCategories: List<CategoryResult>?,
    @Json(name = "CanUseGroupByAlternatives") val canUseGroupByAlternatives: Boolean
) : Serializable
