/*
 * Carries one BLIK payment code, mapped to the JSON key Code.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Blik(
    @Json(name = "Code") val code: String
)
