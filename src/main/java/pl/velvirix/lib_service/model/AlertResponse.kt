/*
 * An alert payload in which only Code is required, so a missing Code fails decoding.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertResponse(
    @Json(name = "Code")
    val code: String,
    @Json(name = "ReferenceId")
    val referenceId: List<String>?,
    @Json(name = "Message")
    val message: String?
)
