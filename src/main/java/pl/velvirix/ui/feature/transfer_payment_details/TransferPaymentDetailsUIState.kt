package pl.velvirix.ui.feature.transfer_payment_details

import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.transfer_payment_details.composables.TransferPaymentDetailsCopyableSectionItem

internal data class TransferPaymentDetailsUiState(
    val copyableSections: List<TransferPaymentDetailsCopyableSectionItem>,
    val command: TransferPaymentDetailsViewModel.ClipboardEvent?,
    val uiMessage: UIMessage?,
) {
    companion object {

        /**
         * Initial state: command and uiMessage are null, and the section list comes from emptyList().
         */
        val EMPTY = TransferPaymentDetailsUiState(
            copyableSections = emptyList(),
            command = null,
            uiMessage = null,
        )
    }
}
