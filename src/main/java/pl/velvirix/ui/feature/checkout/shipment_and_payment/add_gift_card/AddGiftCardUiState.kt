/*
 * Holds one immutable snapshot of the add-gift-card screen: the error alert, both input fields,
 * the action label, a one-off message, a pending command and a loading flag. As a data class it
 * can be changed through copy, with Empty as the starting value.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.ui.feature.checkout.shipment_and_payment.add_gift_card.composables.ErrorAlertType

data class AddGiftCardUiState(
    val errorAlert: ErrorAlertType?,
    val cardNumberInputData: InputData,
    val pinInputData: InputData,
    val actionLabel: DeferrableString,
    val uiMessage: UIMessage?,
    val command: AddGiftCardViewModel.Action?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starting value: no alert, message or command, default inputs, and loading turned off.
         */
        val Empty = AddGiftCardUiState(
            errorAlert = null,
            cardNumberInputData = InputData(),
            pinInputData = InputData(),
            actionLabel = emptyDeferrableString(),
            uiMessage = null,
            command = null,
            loading = false
        )
    }
}
