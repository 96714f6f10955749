/*
 * Holds the state of a dialog for duplicating a shopping list. It tracks an editable name
 * prefilled from the menu data, whether that name is non-empty, a loading flag, and a pending
 * one-shot action. The four are merged into uiState, which starts at the default state. User
 * events either edit the name or set the pending action, and clearPendingAction resets that action
 * to null once it has been handled.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.ui.util.toAnnotatedString

class ShoppingListDuplicateViewModel(
    shoppingListMenuData: ShoppingListMenuData,
    shoppingListNameCopySuffix: String,
) : NavigationViewModel() {

    private val menuData: ShoppingListMenuData = shoppingListMenuData

    // Only the owner's list name gets the copy suffix appended.
    private val nameState: MutableStateFlow<TextFieldValue> = MutableStateFlow(
        (
            if (shoppingListMenuData.isOwner) {
                // For example, a list named Groceries with suffix copy starts as Groceries copy.
                shoppingListMenuData.shoppingListName + " " + shoppingListNameCopySuffix
            } else {
                shoppingListMenuData.shoppingListName
            }
            ).toAnnotatedString()
    )
    /**
     * Recomputed on every name edit, so it turns false right after clearName empties the field.
     */
    private val hasTextFlow: Flow<Boolean> = nameState.map { it.text.isNotEmpty() }
    private val pendingAction: MutableStateFlow<UiState?> = MutableStateFlow(null)

    val uiState: StateFlow<ShoppingListDuplicateUIState> =
        Flows.combineLatest(nameState, hasTextFlow, isLoading, pendingAction) { name, hasText, loading, action ->
            ShoppingListDuplicateUIState(name, hasText, loading, action)
        }
            .stateInScope(ShoppingListDuplicateUIState.DEFAULT)

    fun clearPendingAction(): Unit = pendingAction.update { null }

    /**
     * Back press and Cancel both set the same NavigateBack action.
     */
    fun onBackPressed() = pendingAction.update { UiState.NavigateBack }

    fun onCancelClicked() = pendingAction.update { UiState.NavigateBack }

    /**
     * Reads the name text at click time, so the action carries the latest edit together with the
     * source list id and its ownership flag.
     */
    fun onDuplicateClicked() =
        pendingAction.update {
            UiState.CloseAndDuplicateShoppingList(
                listName = nameState.value.text,
                parentListId = menuData.shoppingListId,
                isOwner = menuData.isOwner
            )
        }

    fun onNameChanged(text: TextFieldValue) = nameState.update { text }

    fun clearName() = nameState.update { TextFieldValue() }

    sealed class UiState {
        data object NavigateBack : UiState()
        data class CloseAndDuplicateShoppingList(
            val listName: String,
            val parentListId: String,
            val isOwner: Boolean,
        ) : UiState()
    }
}
