/*
 * Moshi model for one addition feature. FeatureId is the only non-nullable property, so a payload
 * without it cannot be built.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionFeature(
    @Json(name = "FeatureId")
    val featureId: String,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "Tooltip")
    val tooltip: String?,
    @Json(name = "ValueType")
    val valueType: String?,
)
