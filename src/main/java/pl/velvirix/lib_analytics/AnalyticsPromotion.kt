/*
 * Groups the fields that identify one promotion banner; only the creative name may be left out.
 */
package pl.velvirix.lib_analytics

data class AnalyticsPromotion(
    val bannerLocation: String,
    val bannerIndex: Int,
    val promotionId: String,
    val promotionName: String,
    val creativeName: String? = null
)
