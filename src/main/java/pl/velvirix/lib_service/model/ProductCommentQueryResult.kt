/*
 * Holds one page of comment query results with its statistics, optional items and paging counters;
 * only items has a default, null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommentQueryResult(
		@Json(name = "Statistics")
		val statistics: ProductCommentStatistics,

		@Json(name = "Items")
		val items: List<ProductComment>? = null,

		@Json(name = "TotalCount")
		val totalCount: Int,

		@Json(name = "TotalPages")
		val totalPages: Int,

		@Json(name = "Page")
		val page: Int
)
