/*
 * Value group with a nullable id, a required full name and an IsDifferent flag, mapped to matching
 * JSON keys.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonFeatureValueGroup(
    @Json(name = "Id") val id: String?,
    @Json(name = "FullName") val fullName: String,
    @Json(name = "IsDifferent") val isDifferent: Boolean
)
