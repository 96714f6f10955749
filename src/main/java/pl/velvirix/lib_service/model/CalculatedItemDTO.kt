/*
 * One product's calculation result: insurers, product id, minimum premium, producer warranty and
 * offers, read from the PascalCase keys in @Json.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculatedItemDTO(
        @Json(name = "InsuranceCompanies") val insuranceCompanies: List<InsuranceCompanyDTO>,
        @Json(name = "ProductId") val productId: String,
        @Json(name = "MinInsurancePremium") val minInsurancePremium: Double,
        @Json(name = "ProducentWarranty") val producentWarranty: Int,
        @Json(name = "InsuranceOffers") val insuranceOffers: List<InsuranceOfferDTO>
)
