/*
 * Holds one content zone result, in which the zone, its product list and its banner list may each
 * be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentZoneResult(
    @Json(name = "ContentZone")
    val contentZone: ContentZone?,

    @Json(name = "ContentZoneProducts")
    val contentZoneProducts: List<ContentZoneProduct>?,

    @Json(name = "ContentZoneBanners")
    val contentZoneBanners: List<ContentZoneBanner>?
)
