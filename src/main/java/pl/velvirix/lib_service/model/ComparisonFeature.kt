/*
 * Feature record with a nullable id, a required full name and value groups, mapped to the JSON
 * keys Id, FullName and ValueGroups.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComparisonFeature(
    @Json(name = "Id") val id: String?,
    @Json(name = "FullName") val fullName: String,
    @Json(name = "ValueGroups") val valueGroups: List<ComparisonFeatureValueGroup>
)
