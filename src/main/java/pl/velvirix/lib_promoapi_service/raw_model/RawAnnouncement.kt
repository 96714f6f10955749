/*
 * Carries an announcement's template and background image from JSON keys real_template and
 * background_image; both may be null.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawAnnouncement(
    @param:Json(name = "real_template")
    val realTemplate: String?,
    @param:Json(name = "background_image")
    val backgroundImage: String?
)
