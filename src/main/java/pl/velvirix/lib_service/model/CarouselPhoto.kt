/*
 * Photo whose only field is an optional URL template from "UrlTemplate".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarouselPhoto(
    @Json(name = "UrlTemplate")
    val urlTemplate: String?
)
