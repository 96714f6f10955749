package pl.velvirix.ui.feature.checkout.thank_you.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentOptions
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus

/**
 * Serializable so it can act as a navigation route; the Dotpay option and status types must be
 * serializable too.
 */
@Serializable
data class ThankYouRoute(
    /**
     * The id of the order for which the Thank You page is displayed.
     */
    val orderId: String,

    /**
     * Dotpay payment method options to be displayed, if any.
     */
    val dotpayPaymentOptions: DotpayPaymentOptions? = null,

    /**
     * Dotpay payment status of the order, if any.
     */
    val dotpayPaymentStatus: DotpayPaymentStatus? = null,
)
