/*
 * Pairs a required profile name with required invoice data, each under a capitalized JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateInvoiceProfile(
    @Json(name = "ProfileName")
    val profileName: String,
    @Json(name = "Data")
    val data: UpdateInvoiceProfileData,
)
