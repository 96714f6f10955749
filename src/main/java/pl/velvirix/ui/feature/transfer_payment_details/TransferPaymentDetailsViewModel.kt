/*
 * Holds the state of the transfer details screen. Four copyable sections come from constructor
 * values, and two mutable flows carry a one-off clipboard command and a snackbar message. A copy
 * click sets both flows. uiState combines them with the sections. The UI must call clearCommand
 * and clearUiMessage once it has handled a value, so that the next one is seen.
 */
package pl.velvirix.ui.feature.transfer_payment_details

import app.display.PriceFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.feature.transfer_payment_details.composables.TransferPaymentDetailsCopyableSectionItem

internal class TransferPaymentDetailsViewModel(
    private val orderPrice: Double,
    private val orderTransferTitle: String,
    private val bankAccountNumber: String,
    private val recipientsName: String,
    priceFormatter: PriceFormatter,
    private val buildVersionProvider: BuildVersionChecker,
) : NavigationViewModel() {
    /**
     * A null value means no pending command. StateFlow skips values equal to the current one, so
     * copying the same text twice only reaches the UI if clearCommand ran in between.
     */
    private val clipboardState = MutableStateFlow<ClipboardEvent?>(null)
    private val snackbarState = MutableStateFlow<UIMessage?>(null)

    /**
     * The display text is formatted once, by PriceFormatter. It can differ from the clipboard text
     * that decimalFormat produces.
     */
    private val priceText = priceFormatter.formatPrice(orderPrice)

    // Plain price for the clipboard: comma decimal separator, space-grouped thousands
    private val decimalFormat: DecimalFormat by lazy {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        // For example, 1234.5 becomes "1 234,50" and 5 becomes "5,00": the zero before the
        // separator always gives an integer digit. Symbols other than the two separators follow
        // the default locale.
        val format = DecimalFormat("#,0.00", symbols)
        format.groupingSize = 3
        format
    }

    fun clearCommand() {
        clipboardState.value = null
    }

    fun clearUiMessage() {
        snackbarState.value = null
    }

    fun onCopyableSectionCopyClick(item: TransferPaymentDetailsCopyableSectionItem) {
        // The cast requires every item's tag to be a CopyableSectionTag, as it is for each item
        // that uiState builds. Each tag is paired with its text and the string resource for its
        // copied message.
        val (textToCopy, snackbarMessage) = when (item.tag as CopyableSectionTag) {
            CopyableSectionTag.Price -> decimalFormat.format(orderPrice) to R.string.transfer_payment_details_price_copied
            CopyableSectionTag.TransferTitle -> orderTransferTitle to R.string.transfer_payment_details_transfer_title_copied
            CopyableSectionTag.BankAccountNumber -> bankAccountNumber to R.string.transfer_payment_details_bank_account_number_copied
            CopyableSectionTag.RecipientsDetails -> recipientsName to R.string.transfer_payment_details_recipients_name_copied
        }

        // The UI reads this as a command to put the text on the clipboard.
        clipboardState.value = ClipboardEvent.CopyTextToClipboard(textToCopy)

        // The confirmation snackbar is set only when buildVersionProvider reports a version below
        // Tiramisu. On newer versions only the clipboard command is sent.
        if (!buildVersionProvider.isAtLeastTiramisu()) {
            snackbarState.value = snackbarMessage.resource().snackbarWithDuration()
        }
    }

    fun onFooterButtonClick() {
        // This replaces any pending copy command with the non-null idle event instead of clearing
        // it.
        clipboardState.value = ClipboardEvent.ClipboardIdle
    }

    /**
     * On each emission this rebuilds the full state. The four sections never change, and only
     * command and uiMessage follow the two flows. EMPTY is the state until the first combined
     * value arrives.
     */
    val uiState: StateFlow<TransferPaymentDetailsUiState> = Flows.combineLatest(
        clipboardState,
        snackbarState,
    ) { clipboardEvent, newToast ->

        TransferPaymentDetailsUiState(
            copyableSections = listOf(
                TransferPaymentDetailsCopyableSectionItem(
                    title = R.string.transfer_payment_details_price.resource(),
                    copyableText = priceText,
                    copyableAdditionalText = null,
                    additionalDescription = null,
                    tag = CopyableSectionTag.Price,
                ),
                TransferPaymentDetailsCopyableSectionItem(
                    title = R.string.transfer_payment_details_transfer_title.resource(),
                    copyableText = orderTransferTitle.toDeferrableString(),
                    copyableAdditionalText = null,
                    additionalDescription = null,
                    tag = CopyableSectionTag.TransferTitle,
                ),
                TransferPaymentDetailsCopyableSectionItem(
                    title = R.string.transfer_payment_details_bank_account_number_title.resource(),
                    copyableText = bankAccountNumber.toDeferrableString(),
                    copyableAdditionalText = null,
                    tag = CopyableSectionTag.BankAccountNumber,
                    additionalDescription = R.string.transfer_payment_details_bank_name.resource(),
                ),
                TransferPaymentDetailsCopyableSectionItem(
                    title = R.string.transfer_payment_details_recipients_details.resource(),
                    copyableText = recipientsName.toDeferrableString(),
                    additionalDescription = null,
                    tag = CopyableSectionTag.RecipientsDetails,
                    copyableAdditionalText = R.string.transfer_payment_details_recipients_address.resource(),
                ),
            ),
            command = clipboardEvent,
            uiMessage = newToast,
        )
    }.stateInScope(TransferPaymentDetailsUiState.EMPTY)

    enum class CopyableSectionTag {
        Price,
        TransferTitle,
        BankAccountNumber,
        RecipientsDetails,
    }

    sealed class ClipboardEvent {

        data class CopyTextToClipboard(val text: String) : ClipboardEvent()

        object ClipboardIdle : ClipboardEvent()
    }
}
