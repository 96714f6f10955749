/*
 * Holds the immutable display state for one order status entry, pairing its colour, texts and date
 * with the order status, an optional payment transaction and two optional button states.
 */
package pl.velvirix.ui.feature.order.composables

import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.OrderData
import pl.velvirix.ui.XDResources

data class OrderStatusItem(
    val statusColor: XDResources.Color,
    val statusName: DeferrableString,

    val statusDescription: DeferrableString?,

    val date: String,
    val status: OrderData.OrderStatus,

    val paymentTransaction: PaymentTransaction?,

    val isLoading: Boolean,

    val retryPaymentButtonState: ButtonState?,
    val changePaymentMethodButtonState: ButtonState?,
) {

    /**
     * The loading and disabled flags are independent booleans, so one state can be loading and
     * disabled at the same time.
     */
    data class ButtonState(
        val label: DeferrableString,

        val isLoading: Boolean,
        val isDisabled: Boolean,
    )


}
