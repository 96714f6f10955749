/*
 * Describes one variant by its name and type together with its insurance offers and insurance
 * periods; both lists are required but may be empty.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantDTO(
        @Json(name = "Name") val name: String,
        @Json(name = "Type") val type: String,
        @Json(name = "AvailableInsuranceOffers") val availableInsuranceOffers: List<AvailableInsuranceOfferDTO>,
        @Json(name = "InsurancePeriods") val insurancePeriods: List<InsurancePeriodDTO>
)
