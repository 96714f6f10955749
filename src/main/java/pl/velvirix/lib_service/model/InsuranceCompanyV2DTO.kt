/*
 * Moshi-mapped data class whose JSON keys are capitalised; documents, name, code, variants and
 * NumberOfTranches are non-null, and only VariantSelection may be null or absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCompanyV2DTO(
    @Json(name = "Documents") val documents: List<DocumentDTO>,
    @Json(name = "Name") val name: String,
    @Json(name = "Code") val code: String,
    @Json(name = "VariantSelection") val variantSelection: String?,
    @Json(name = "Variants") val variants: List<VariantV2DTO>,
    @Json(name = "NumberOfTranches") val numberOfTranches: Int
)
