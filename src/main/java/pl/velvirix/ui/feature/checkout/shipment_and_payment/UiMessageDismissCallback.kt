/*
 * Dismissing any UI message clears the view model's dialog state; the message argument itself is
 * ignored.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_ui_common.UIMessage

internal class UiMessageDismissCallback(private val viewModel: ShipmentAndPaymentViewModel) :
    (UIMessage) -> Unit {

    override fun invoke(uiMessage: UIMessage) {
        viewModel.clearDialogState()
    }
}
