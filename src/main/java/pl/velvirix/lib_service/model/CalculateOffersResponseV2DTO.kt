/*
 * Moshi model of an offer-calculation response: basket token, product id, warranty length and a
 * list of InsuranceCompanyV2DTO entries, all required and non-null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalculateOffersResponseV2DTO(
    @Json(name = "BasketToken")
    val basketToken: String,
    @Json(name = "ProductId")
    val productId: String,
    @Json(name = "WarrantyLength")
    val warrantyLength: Int,
    @Json(name = "InsuranceCompanies")
    val insuranceCompanies: List<InsuranceCompanyV2DTO>,
)
