/*
 * Holds rating counts per rank, with the rank read from the RankFivePoints key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentRatingStatistics(
        @Json(name = "RankFivePoints") val rank: Int,
        @Json(name = "Count") val count: Int,
        @Json(name = "TotalCount") val totalCount: Int
)
