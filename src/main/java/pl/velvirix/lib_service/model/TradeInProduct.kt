/*
 * Holds the trade-in widget content read from JSON: four required text fields, an optional
 * regulations link and an optional campaign product.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys are PascalCase in JSON and camelCase in Kotlin.
 */
@JsonClass(generateAdapter = true)
data class TradeInProduct(
    @Json(name = "WidgetTitle")
    val widgetTitle: String,
    @Json(name = "WidgetSubtitle")
    val widgetSubtitle: String,
    @Json(name = "BannerFile")
    val bannerFile: String,
    @Json(name = "BannerDescription")
    val bannerDescription: String,
    @Json(name = "RegulationsUrl")
    val regulationsUrl: String?,
    @Json(name = "TradeInCampaignProduct")
    val tradeInCampaignProduct: TradeInCampaignProduct?
)
