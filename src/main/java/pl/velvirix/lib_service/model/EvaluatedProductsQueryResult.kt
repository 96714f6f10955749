/*
 * Holds one page of evaluated-product items with its page number and totals; only the item list is
 * nullable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvaluatedProductsQueryResult(
    @Json(name = "Items") val items: List<EvaluatedProductsQueryItem>?,
    @Json(name = "TotalCount") val totalCount: Int,
    @Json(name = "TotalPages") val totalPages: Int,
    @Json(name = "Page") val page: Int
)
