/*
 * Holds one page of product items with paging counters; Items may be null, but the three counts
 * are non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsToEvaluateQueryResult(
    @Json(name = "Items") val items: List<ProductsToEvaluateQueryItem>?,
    @Json(name = "TotalCount") val totalCount: Int,
    @Json(name = "TotalPages") val totalPages: Int,
    @Json(name = "Page") val page: Int
)
