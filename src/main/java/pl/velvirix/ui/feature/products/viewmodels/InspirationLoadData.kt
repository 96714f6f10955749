/*
 * Holds everything one inspiration load yields: promotion products, the source url, filters,
 * timing flags and header and footer content. As a data class, it is one immutable value with
 * equality and copy.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.time.Instant
import app.promotion.PromotionProduct
import app.promotion.PromotionProductVisibilities
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter

/**
 * Start and stop dates come as raw and time-delta-corrected pairs; the stop pair, header texts,
 * footer, coupon and visibilities may be null.
 */
private data class InspirationLoadData(
    val items: List<PromotionProduct>,
    val url: String,
    val promotionFilters: List<PromotionFilter>,
    val promotionStartDate: Instant,
    val timeDeltaCorrectedPromotionStartDate: Instant,
    val promotionStopDate: Instant?,
    val timeDeltaCorrectedPromotionEndDate: Instant?,
    val showStartTimer: Boolean,
    val showStopTimer: Boolean,
    val headerBannerUrl: String?,
    val headerTitle: String?,
    val headerSubtitle: String?,
    val footerHtml: String?,
    val promotionSteps: List<String>,
    val coupon: String?,
    val promotionProductVisibilities: PromotionProductVisibilities?,
)
