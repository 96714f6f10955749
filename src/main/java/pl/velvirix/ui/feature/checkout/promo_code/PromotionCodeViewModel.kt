/*
 * Holds the promotion code dialog's state. Text edits and button clicks write into two state
 * flows, which are merged into one UI state. A button click leaves a command in that state until
 * clearCommand resets it.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.ui.util.toAnnotatedString

class PromotionCodeViewModel(
    promotionCode: String,
) : NavigationViewModel() {

    private val inputValue = MutableStateFlow(promotionCode.toAnnotatedString())
    /**
     * Null means no command is waiting to be handled.
     */
    private val pendingCommand = MutableStateFlow<Command?>(null)

    /**
     * Collectors see defaultState until the first merged value arrives, and the merge runs only
     * while uiState has subscribers.
     */
    val uiState: StateFlow<PromotionCodeUiState> = Flows.combineLatest(inputValue, pendingCommand) { inputValue, command ->
        PromotionCodeUiState(
            inputValue = inputValue,
            command = command,
            leftButtonType = if (promotionCode.isNotEmpty()) {
                PromotionCodeUiState.LeftButtonType.Delete
            } else {
                PromotionCodeUiState.LeftButtonType.Cancel
            },
            showClearTextInputButton = inputValue.text.isNotEmpty()
        )
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PromotionCodeUiState.defaultState)

    fun clearCommand() {
        pendingCommand.value = null
    }

    fun onAddButtonClick() {
        pendingCommand.value = Command.CloseWithResult(inputValue.value.text)
    }

    fun onCancelButtonClick() {
        pendingCommand.value = Command.Close
    }

    fun onClearTextInputClick() {
        inputValue.value = TextFieldValue()
    }

    fun onDeleteButtonClick() {
        // Sends an empty string as the result, unlike Close, which carries no result at all.
        pendingCommand.value = Command.CloseWithResult("")
    }

    fun onTextInputChange(inputValueChange: TextFieldValue) {
        inputValue.value = inputValueChange
    }

    sealed interface Command {
        data object Close : Command
        data class CloseWithResult(val inputValue: String) : Command
    }
}
