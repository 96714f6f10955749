/*
 * Groups the variants offered for one service type. The JSON key AdditionalServicesVariant fills
 * variants.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalServices(
    @Json(name = "Type")
    val type: AdditionalServiceType,
    @Json(name = "AdditionalServicesVariant")
    val variants: List<AdditionalServiceVariant>
)
