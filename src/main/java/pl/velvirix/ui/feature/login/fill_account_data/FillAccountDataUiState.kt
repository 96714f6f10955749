/*
 * Holds one immutable snapshot of a form screen: name and surname inputs, consent items, an
 * optional message, a loading flag and an optional ViewEffect command.
 */
package pl.velvirix.ui.feature.login.fill_account_data

import pl.velvirix.lib_composables.ConsentItem
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class FillAccountDataUiState(
    val surnameInputData: InputData,
    val nameInputData: InputData,
    val consentItems: List<ConsentItem>,
    val uiMessage: UIMessage?,
    val isLoading: Boolean,
    val command: FillAccountDataViewModel.ViewEffect?
) {
    companion object {
        /**
         * The starting state has blank inputs, no consents, no message, no loading and no command.
         */
        val empty = FillAccountDataUiState(
            surnameInputData = InputData(),
            nameInputData = InputData(),
            consentItems = listOf(),
            uiMessage = null,
            isLoading = false,
            command = null
        )
    }
}
