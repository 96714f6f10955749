/*
 * Holds the body of a dynamic group search: the required criteria, plus optional sort text and
 * optional pagination.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupSearchParams(
        @Json(name = "Criteria") val criteria: DynamicGroupSearchCriteria,
        @Json(name = "Sort") val sort: String?,
        @Json(name = "Pagination") val pagination: QueryPagination?
)
