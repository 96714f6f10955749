/*
 * Holds a page size and current page number, serialized under PageSize and CurrentPage keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryPagination(
    @Json(name = "PageSize")
    val pageSize: Int,
    @Json(name = "CurrentPage")
    val currentPage: Int,
)
