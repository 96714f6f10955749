/*
 * Holds the editable count for one product, checks each edit, and merges three pieces of state
 * into one UI state stream. Text edits go through onTextChanged into inputText and
 * validationError. confirm parses the text and either asks for a removal confirmation or emits a
 * close command through dialogState. The screen reads everything from getUiState and answers
 * dialogs with dismissDialog or closeWithResult.
 */
package pl.velvirix.ui.feature.product_count.input

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.util.toAnnotatedString

class ProductCountInputViewModel(
    private val productData: ProductData,
    private val productCountInputValidator: ProductCountValidator,
    private val requestingFragment: ProductCountRequestingFragment
) : NavigationViewModel() {

    private val inputText = MutableStateFlow(productData.count.toAnnotatedString())
    private val validationError = MutableStateFlow<DeferrableString?>(null)
    private val dialogState = MutableStateFlow<ProductCountInputAction?>(null)
    /**
     * The apply button is enabled only while the validator's result is null. Until the first
     * combined emission, collectors see ProductCountInputUIState.empty().
     */
    private val uiState = Flows.combineLatest(
        inputText,
        validationError,
        dialogState
    ) { countInputText, countInputError, command ->
        ProductCountInputUIState(
            countInputText = countInputText,
            countInputError = countInputError,
            applyButtonEnabled = countInputError == null,
            command = command
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ProductCountInputUIState.empty())

    fun getUiState(): StateFlow<ProductCountInputUIState> = uiState

    fun confirm() {
        // Reads the latest stored text, so the count matches what onTextChanged last received.
        val count = inputText.value.text.toInt()
        val data = productData.copy(count = count)
        // For example, "0" from a non-Basket requester shows the removal dialog, while "0" from
        // Basket or "3" from anywhere closes at once.
        if (count == 0 && requestingFragment !is ProductCountRequestingFragment.Basket) {
            dialogState.update {
                ProductCountInputAction.ShowRemoveProductConfirmationDialog(
                    data,
                    requestingFragment
                )
            }
        } else {
            emitCloseWithResult(data)
        }
    }

    fun closeWithResult(productData: ProductData) {
        emitCloseWithResult(productData)
    }

    fun dismissDialog() {
        // Clearing the slot removes the command from the UI state.
        dialogState.update { null }
    }

    private fun emitCloseWithResult(productData: ProductData) {
        // Closing shares the dialogState slot, so it replaces any pending dialog command.
        dialogState.update { ProductCountInputAction.CloseWithResult(productData) }
    }

    fun onTextChanged(textData: TextFieldValue) {
        inputText.value = textData
        // The error starts as null and is set only here, so the initial count is never validated.
        validateText(textData.text)
    }

    private fun validateText(text: String) {
        validationError.value = productCountInputValidator.validate(text)
    }

    /**
     * Commands carried in the UI state's command field for the screen to act on.
     */
    interface ProductCountInputAction {
        @Immutable
        data class ShowRemoveProductConfirmationDialog(
            val productData: ProductData,
            val requestingFragment: ProductCountRequestingFragment
        ) : ProductCountInputAction

        data class CloseWithResult(val productData: ProductData) : ProductCountInputAction
    }
}
