/*
 * Serializable navigation destination for one order; the payment fields default to null, and the
 * status is @Contextual, so its serializer is looked up at runtime.
 */
package pl.velvirix.ui.feature.order.navigation

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.dotpay.DotpayPaymentStatus
import pl.velvirix.lib_ui_common.dotpay.DotpayRequestType

@Serializable
data class OrderRoute(
    val orderId: String,
    val dotpayPaymentStatus: @Contextual DotpayPaymentStatus? = null,
    val dotpayRequestType: DotpayRequestType? = null,
)
