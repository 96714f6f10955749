/*
 * Describes one page of results with element type I: statistics and items may be null, while the
 * three counts are required Ints.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsQueryResult<I>(
    @Json(name = "Statistics")
    val statistics: QuestionsStatistics?,
    @Json(name = "Items")
    val items: List<I>?,
    @Json(name = "TotalCount")
    val totalCount: Int,
    @Json(name = "TotalPages")
    val totalPages: Int,
    @Json(name = "Page")
    val page: Int
)
