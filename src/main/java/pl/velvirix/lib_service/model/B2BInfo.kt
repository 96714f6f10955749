/*
 * Pairs an optional tax number with a required Active flag read from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class B2BInfo(
    @Json(name = "TaxNumber")
    val taxNumber: String?,
    
    @Json(name = "Active")
    val active: Boolean
)
