/*
 * Holds the display-ready texts for one applied gift card, plus an optional tag of any type that
 * is null by default.
 */
package pl.velvirix.ui.feature.checkout.items

import pl.velvirix.lib_ui_common.DeferrableString

internal data class GiftCardItem(
    val usedAmount: DeferrableString,
    val cardCurrentBalance: DeferrableString,
    val cardBalanceAfterPurchase: DeferrableString,
    val cardNumber: DeferrableString,
    val tag: Any? = null,
)
