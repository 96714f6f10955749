/*
 * Moshi model that pairs a required FeatureId with an optional string Value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionFeatureValue(
    @Json(name = "FeatureId")
    val featureId: String,
    @Json(name = "Value")
    val value: String?,
)
