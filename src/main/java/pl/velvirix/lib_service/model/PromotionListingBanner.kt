/*
 * One banner of a promotion listing; only Type is required, while both images, the address and the
 * alt text may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionListingBanner(
    @Json(name = "ImageDesktop")
    val imageDesktop: String?,
    @Json(name = "ImageMobile")
    val imageMobile: String?,
    @Json(name = "Type")
    val type: PromotionListingBannerType,
    @Json(name = "Address")
    val address: String?,
    @Json(name = "Alt")
    val alt: String?)
