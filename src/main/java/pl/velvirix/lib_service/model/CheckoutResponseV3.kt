/*
 * Holds a checkout response: optional expiry and feature-cutoff instants, required allowed
 * features, alerts, parameters, lists of text keyed by string, and the order price, mapped from
 * capitalized JSON names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class CheckoutResponseV3(
    @Json(name = "Expires")
    val expires: Instant?,
    @Json(name = "SelectedFeaturesCutoff")
    val selectedFeaturesCutoff: Instant?,
    @Json(name = "AllowedFeatures")
    val allowedFeatures: AllowedFeaturesV3,
    @Json(name = "Alerts")
    val alerts: List<AlertResponse>,
    @Json(name = "Params")
    val params: CheckoutParams,
    @Json(name = "Texts")
    val texts: Map<String, List<String>>,
    @Json(name = "OrderPrice")
    val orderPrice: Double
)
