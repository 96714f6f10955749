/*
 * Names a group of AlternativeSpecification entries with an optional description and a showType
 * string, mapped to the PascalCase keys that AlternativeSpecificationGroupJsonAdapter reads and
 * writes.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AlternativeSpecificationGroup (
    @Json(name = "Name") val name: String,
    @Json(name = "Description") val description: String?,
    @Json(name = "AlternativeSpecifications") val alternativeSpecifications: List<AlternativeSpecification>,
    @Json(name = "ShowType") val showType: String
): Serializable
