/*
 * Holds the display strings for an order price summary; null saveValue or giftCardsPrice means
 * that row is left out.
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
