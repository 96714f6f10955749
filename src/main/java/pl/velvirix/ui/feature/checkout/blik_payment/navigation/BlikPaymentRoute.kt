/*
 * A typed navigation destination that pairs an order ID with the first BLIK dialog to show.
 */
package pl.velvirix.ui.feature.checkout.blik_payment.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.checkout.BlikPaymentDialogRoute

@Serializable
data class BlikPaymentRoute(
    val orderId: String,
    val initialDialogRoute: BlikPaymentDialogRoute
)
