/*
 * Holds what the bank selection screen renders: the available bank channels, the chosen one, an
 * optional message, a pending command event and a loading flag, with EMPTY as the starting value.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_ui_common.UIMessage

data class SelectBankUiState(
    val bankChannels: List<BankChannel>,
    val selectedBankChannel: BankChannel?,
    val uiMessage: UIMessage?,
    val command: SelectBankViewModel.Event?,
    val loading: Boolean
) {
    override fun toString(): String {
        return "SelectBankUIState(" +
                "bankChannels=$bankChannels, " +
                "selectedBankChannel=$selectedBankChannel, " +
                "uiMessage=$uiMessage, " +
                "command=$command, " +
                "loading=$loading)"
    }

    companion object {
        /**
         * Starting state with no channels, nothing selected, no message or command, and loading
         * off.
         */
        val EMPTY = SelectBankUiState(
            bankChannels = emptyList(),
            selectedBankChannel = null,
            uiMessage = null,
            command = null,
            loading = false
        )
    }
}
