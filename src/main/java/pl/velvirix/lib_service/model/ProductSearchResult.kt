/*
 * Wraps the CategoryRedirect object of a product search, which must be present and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSearchResult(
    @Json(name = "CategoryRedirect")
    val categoryRedirect: CategoryInfo
)
