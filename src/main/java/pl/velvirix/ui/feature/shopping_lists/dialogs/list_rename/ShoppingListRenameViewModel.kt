/*
 * Holds the editable name for a shopping list rename dialog and exposes it to the UI as one state
 * object, together with the name's validity, a loading flag and a pending one-shot action. Text
 * edits go into nameState, and validity is derived from it. User choices only set pendingAction,
 * which the UI reads and then resets with clearPendingAction.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.ui.util.toAnnotatedString

class ShoppingListRenameViewModel(
    shoppingListMenuData: ShoppingListMenuData
) : NavigationViewModel() {
    /**
     * Starts from the list's current name, so the field opens prefilled.
     */
    private val nameState = MutableStateFlow(shoppingListMenuData.shoppingListName.toAnnotatedString())

    // A name is only accepted when it is not empty
    private val nameValid = nameState.map { it.text.isNotEmpty() }

    /**
     * Null means no action is waiting; a set action stays until clearPendingAction is called.
     */
    private val pendingAction = MutableStateFlow<ShoppingListRenameViewModel.Action?>(null)
    private val uiState = Flows.combineLatest(
        nameState,
        nameValid,
        isLoading,
        pendingAction
    ) { text, isNameValid, isLoading, action -> ShoppingListRenameUIState(text, isNameValid, isLoading, action) }
        .stateInScope(ShoppingListRenameUIState.empty)

    /**
     * Call this after handling each action, or the same action stays in the state.
     */
    fun clearPendingAction() {
        pendingAction.update { null }
    }

    fun getUiState(): StateFlow<ShoppingListRenameUIState> = uiState

    fun onBack() {
        pendingAction.update { ShoppingListRenameViewModel.Action.NavigateBack }
    }

    fun onCancel() {
        pendingAction.update { ShoppingListRenameViewModel.Action.NavigateBack }
    }

    /**
     * Captures the text at call time, e.g. typing "Milk" and confirming gives
     * CloseAndRenameShoppingList("Milk").
     */
    fun confirmRename() {
        pendingAction.update {
            ShoppingListRenameViewModel.Action.CloseAndRenameShoppingList(nameState.value.text)
        }
    }

    fun setText(text: TextFieldValue) = nameState.update { text }

    /**
     * An empty value turns nameValid false.
     */
    fun clearName() {
        nameState.update {
            TextFieldValue()
        }
    }

    sealed class Action {
        data class CloseAndRenameShoppingList(val updatedShoppingListName: String) : ShoppingListRenameViewModel.Action()

        data object NavigateBack : ShoppingListRenameViewModel.Action()
    }
}
