/*
 * Carries a nullable list of items and three integer counters, mapped to the JSON keys Items,
 * TotalCount, TotalPages and Page.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryResult<I>(
    @Json(name = "Items") val items: List<I>?,
    @Json(name = "TotalCount") val totalCount: Int,
    @Json(name = "TotalPages") val totalPages: Int,
    @Json(name = "Page") val page: Int
)
