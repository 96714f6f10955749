/*
 * Holds deferred price strings for an order summary. The save value and gift card amounts may be
 * null, and the other four prices are required.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_ui_common.DeferrableString

data class OrderPricesItem(
    val productsPrice: DeferrableString,
    val saveValue: DeferrableString?,
    val shipmentPrice: DeferrableString,
    val paymentPrice: DeferrableString,
    val giftCardsPrice: DeferrableString?,
    val totalPrice: DeferrableString,
)
