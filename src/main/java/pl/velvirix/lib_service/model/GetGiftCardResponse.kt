/*
 * Holds the non-null list of card records under the Cards key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGiftCardResponse(
    @Json(name = "Cards") val cards: List<CardDto>
)
