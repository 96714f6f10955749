/*
 * Pairs an integer Id with an IsAvailable flag, both required when decoded.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableInsuranceOfferDTO(
    @Json(name = "Id") val id: Int,
    @Json(name = "IsAvailable") val isAvailable: Boolean
)
