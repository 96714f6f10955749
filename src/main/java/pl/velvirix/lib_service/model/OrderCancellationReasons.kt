/*
 * Holds the list of cancellation reason strings read from the JSON key Reasons.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCancellationReasons(
    @Json(name = "Reasons") val reasons: List<String>
)
