/*
 * Holds the trade-in title, its subtitle and the campaign-product flag.
 */
package pl.velvirix.feature.product.common.composables

internal data class TradeInItem(
    val title: String,
    val subtitle: String,
    val hasCampaignProduct: Boolean,
)
