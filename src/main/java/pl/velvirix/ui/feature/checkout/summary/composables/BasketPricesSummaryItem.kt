/*
 * Holds the deferred text for each basket price row; a null in any of the four nullable fields
 * drops that row.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class BasketPricesSummaryItem(
    val productsAndServicesCost: DeferrableString,
    val insuranceCost: DeferrableString?,
    val singleTrancheCost: DeferrableString?,
    val saveValue: DeferrableString?,
    val shipmentCost: DeferrableString,
    val paymentCost: DeferrableString,
    val giftCardValue: DeferrableString?
)
