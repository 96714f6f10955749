/*
 * Response body with the calculated items, read from the required key "CalculatedItems".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateOffersResponseDTO(
        @Json(name = "CalculatedItems") val calculatedItems: List<CalculatedItemDTO>
)
