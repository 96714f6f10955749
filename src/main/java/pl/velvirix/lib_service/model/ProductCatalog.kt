/*
 * Carries an optional photo URL template and an optional list of feature summary strings parsed
 * from JSON.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCatalog(
    @Json(name = "PhotoUrlTemplate") val photoUrlTemplate: String?,
    @Json(name = "FeatureSummary") val featureSummary: List<String>?
)
