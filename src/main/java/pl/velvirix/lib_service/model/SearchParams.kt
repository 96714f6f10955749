/*
 * Holds search criteria and an optional sort string, stored under the JSON keys Criteria and Sort.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchParams(
        @Json(name = "Criteria")
        val criteria: ProductQueryCriteria,
        @Json(name = "Sort")
        val sort: String?
)
