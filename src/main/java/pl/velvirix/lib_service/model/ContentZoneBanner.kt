/*
 * Wraps an optional map of string banner parameters read from BannerParameters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentZoneBanner(
    @Json(name = "BannerParameters") val bannerParameters: Map<String, String>?
)
