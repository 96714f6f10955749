/*
 * Holds one immutable snapshot of the edit-data dialog's screen: the title, one input per field,
 * loading, editing and tax-payer fetching flags, an optional message, and an optional pending
 * command. Because it is a data class, changes are made by copying a snapshot with some fields
 * changed.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.emptyDeferrableString

/**
 * Only the recipient name input is non-null, while each other input may be null, so a form can
 * carry just the fields it uses.
 */
data class EditDataUIState(
    val title: DeferrableString,
    val recipientNameTextData: InputData,
    val streetAndBuildingNumberTextData: InputData?,
    val postCodeTextData: InputData?,
    val cityTextData: InputData?,
    val phoneTextData: InputData?,
    val emailTextData: InputData?,
    val taxNumberTextData: InputData?,
    val taxNumberRequired: Boolean,
    val taxNumberHelperMessage: DeferrableString?,
    val editing: Boolean,
    val missingDetailsNotice: DeferrableString?,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: EditDataViewModel.EditDataAction?,
    val fetchingTaxPayerData: Boolean,
) {
    companion object {
        /**
         * Shared starting snapshot: an empty title and name input, all other inputs null, every
         * flag false, and no message, notice or command pending.
         */
        val defaultState = EditDataUIState(
            title = emptyDeferrableString(),
            recipientNameTextData = InputData(),
            streetAndBuildingNumberTextData = null,
            postCodeTextData = null,
            cityTextData = null,
            phoneTextData = null,
            emailTextData = null,
            taxNumberTextData = null,
            taxNumberRequired = false,
            taxNumberHelperMessage = null,
            editing = false,
            missingDetailsNotice = null,
            loading = false,
            uiMessage = null,
            command = null,
            fetchingTaxPayerData = false,
        )
    }
}
