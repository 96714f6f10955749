/*
 * Pairs an optional type string with a required TokenizationSpecificationParameters object, read
 * from the "Type" and "Parameters" keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenizationSpecification(
    @Json(name = "Type")
    val type: String?,
    @Json(name = "Parameters")
    val parameters: TokenizationSpecificationParameters
)
