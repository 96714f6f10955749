/*
 * Describes a carrier; code, name and logoUrl are required, while phoneNumber alone may be missing
 * or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipper(
    @Json(name = "Code") val code: String,
    @Json(name = "Name") val name: String,
    @Json(name = "PhoneNumber") val phoneNumber: String?,
    @Json(name = "LogoUrl") val logoUrl: String
)
