/*
 * Holds the snapshot the change-payment-method screen draws: its options, footer, loading flag,
 * pending message and pending command. EMPTY is the value used before any data arrives.
 */
package pl.velvirix.ui.feature.checkout.change_payment_method

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.checkout.items.PaymentOption

data class ChangePaymentMethodUIState(
    val paymentItems: List<PaymentOption>,
    val isFooterDisabled: Boolean,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: ChangePaymentMethodViewModel.ChangePaymentMethodCommand?
) {
    companion object {
        /**
         * Nothing selected, loaded or pending, so the list is empty and the footer is enabled.
         */
        val EMPTY = ChangePaymentMethodUIState(
            paymentItems = emptyList(),
            isFooterDisabled = false,
            loading = false,
            uiMessage = null,
            command = null
        )
    }
}
