/*
 * Data class for one event record mapped to JSON by Moshi. Only guid and eventDateTime are
 * required strings. The other seven strings are nullable and default to null when absent.
 */
package pl.velvirix.lib_service.salesforce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
    @Json(name = "guid") val guid: String,
    @Json(name = "subscriberKey") val subscriberKey: String? = null,
    @Json(name = "eventType") val eventType: String? = null,
    @Json(name = "eventDateTime") val eventDateTime: String,
    @Json(name = "appVersion") val appVersion: String? = null,
    @Json(name = "system") val system: String? = null,
    @Json(name = "productId") val productId: String? = null,
    @Json(name = "query") val query: String? = null,
    @Json(name = "deviceId") val deviceId: String? = null
)
