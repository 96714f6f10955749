/*
 * Holds one feature as decoded from JSON by FeatureJsonAdapter: fullName and type are required,
 * while shortName, filterName and unitName fall back to null when their keys are absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    @Json(name="Id")             val id: String?,
    @Json(name="FullName")       val fullName: String,
    @Json(name="ShortName")      val shortName: String? = null,
    @Json(name="FilterName")      val filterName: String? = null,
    @Json(name="UnitName")      val unitName: String? = null,
    @Json(name="Type")           val type: FeatureType,
    @Json(name="ValueGroups")    val valueGroups: List<FeatureValueGroup>?,
    @Json(name="Description")    val description: String?
)
