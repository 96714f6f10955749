/*
 * Holds a required list of consent status changes and an optional comment for JSON mapping.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrder(
    @Json(name = "Consents")
    val consents: List<ConsentStatusChange>,
    @Json(name = "Comment")
    val comment: String?
)
