/*
 * Moshi-mapped pair of required flags read from the capitalised keys IsAccountNumberCreated and
 * IsAccountNumberRequired.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceParamsResponseV3(
    @Json(name = "IsAccountNumberCreated") val isAccountNumberCreated: Boolean,
    @Json(name = "IsAccountNumberRequired") val isAccountNumberRequired: Boolean
)
