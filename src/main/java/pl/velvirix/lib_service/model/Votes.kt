/*
 * Holds up and down vote counts, read from the VotesUp and VotesDown keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Votes(
    @Json(name = "VotesUp") val votesUp: Int,
    @Json(name = "VotesDown") val votesDown: Int
)
