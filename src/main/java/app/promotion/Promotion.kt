/*
 * Aggregates one promotion's schedule, products, filters, header and footer content; dateStop,
 * coupon and the header fields are nullable, while dateStart and template are always required.
 */
package app.promotion

import java.time.Instant

data class Promotion(
    val id: Int,
    val name: String,
    val url: String,
    val dateStart: Instant,
    val dateStop: Instant?,
    val products: List<PromotionProduct>,
    val filters: List<PromoApiFilter>,
    val showStartTimer: Boolean,
    val showStopTimer: Boolean,
    val headerBannerUrl: String?,
    val headerTitle: String?,
    val headerSubtitle: String?,
    val footerHtml: String?,
    val promotionSteps: List<String>,
    val coupon: String?,
    val template: String,
    val realTemplate: String?,
    val promotionProductVisibilities: PromotionProductVisibilities?
)
