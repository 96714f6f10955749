/*
 * Insurance offer data: an optional code and variant, a guarantee length in months, a required
 * list of period descriptions and a tranche count.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Insurance(
    @Json(name = "InsuranceCode")
    val insuranceCode: String?,
    @Json(name = "VariantType")
    val variantType: String?,
    @Json(name = "GuaranteeNumberOfMonths")
    val guaranteeNumberOfMonths: Int,
    @Json(name = "PeriodDescriptions")
    val periodDescriptions: List<PeriodDescriptionDTO>,
    @Json(name = "NumberOfTranches")
    val numberOfTranches: Int
)
