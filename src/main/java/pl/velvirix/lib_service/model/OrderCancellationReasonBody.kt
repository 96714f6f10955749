/*
 * Carries the optional reason given for cancelling an order, under the JSON key Reason.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCancellationReasonBody(
    @Json(name = "Reason") val reason: String?
)
