/*
 * Holds one promotion template read from JSON: timer and template are required, while mobileApp,
 * announcement, coupon and product may be null.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawPromotionTemplate(
    @Json(name = "timer") val timer: RawTimer,
    @Json(name = "mobile_app") val mobileApp: RawMobileApp?,
    @Json(name = "announcement") val announcement: RawAnnouncement?,
    val coupon: String?,
    val template: String,
    val product: RawPromotionProductVisibilities?
)
