/*
 * Holds header and footer text plus a list of promotion steps, where every field is nullable and
 * maps from a snake_case JSON key.
 */
package pl.velvirix.lib_promoapi_service.raw_model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawMobileApp(
    @Json(name = "header_banner")
    val headerBanner: String?,
    @Json(name = "header_title")
    val headerTitle: String?,
    @Json(name = "header_subtitle")
    val headerSubtitle: String?,
    @Json(name = "footer_html")
    val footerHtml: String?,
    @Json(name = "promotion_steps")
    val promotionSteps: List<String>?
)
