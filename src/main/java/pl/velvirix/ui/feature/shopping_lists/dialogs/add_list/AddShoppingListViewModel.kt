/*
 * Holds the state of a dialog for naming a new shopping list and turns user actions into one-shot
 * commands for the UI. Text edits go into textFieldState, which also drives canSubmit, and these
 * are merged with a loading flag and pendingEvent into one AddShoppingListUIState exposed through
 * getUiState. submit, onCancel and onBack only set pendingEvent, which stays in the state until
 * clearEvent resets it.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_list

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen

class AddShoppingListViewModel(
    requestingScreen: AddShoppingListRequestingScreen,
) : NavigationViewModel() {

    private val textFieldState = MutableStateFlow(TextFieldValue())
    /**
     * Any non-empty text enables confirm, so a name of only spaces such as " " counts as valid.
     */
    private val canSubmit = textFieldState.map { it.text.isNotEmpty() }

    /**
     * A StateFlow keeps its last value and skips equal ones, so the same event is not emitted
     * twice in a row until clearEvent sets null.
     */
    private val pendingEvent = MutableStateFlow<Event?>(null)

    /**
     * Screens for a single item map its id to a count of 1, and list screens without items give an
     * empty map. ShoppingList must carry at least one item, or check throws IllegalStateException
     * during construction.
     */
    private val productCounts = when (requestingScreen) {
        is AddShoppingListRequestingScreen.Comparator -> mapOf(requestingScreen.id to 1)
        is AddShoppingListRequestingScreen.Products -> mapOf(requestingScreen.id to 1)
        is AddShoppingListRequestingScreen.Product -> mapOf(requestingScreen.id to 1)
        is AddShoppingListRequestingScreen.ShoppingList -> requestingScreen.itemsIdsMap.also { check(it.isNotEmpty()) }
        is AddShoppingListRequestingScreen.ShoppingLists -> emptyMap()
        is AddShoppingListRequestingScreen.ShoppingListsMenu -> emptyMap()
        is AddShoppingListRequestingScreen.EvdaLia ->
            mapOf(requestingScreen.id to 1)
    }

    /**
     * productCounts is fixed at construction, so every state carries the same map. Empty is the
     * value until the first combination.
     */
    private val uiState = Flows.combineLatest(textFieldState, canSubmit, isLoading, pendingEvent) { textField, canSubmit, isAdding, event ->
        AddShoppingListUIState(
            listName = textField,
            isConfirmButtonEnabled = canSubmit,
            loading = isAdding,
            productCounts = productCounts,
            command = event,
        )
    }.stateInScope(AddShoppingListUIState.Empty)

    fun getUiState(): StateFlow<AddShoppingListUIState> = uiState

    fun updateTextField(textFieldValue: TextFieldValue) {
        textFieldState.value = textFieldValue
    }

    fun clearTextField() {
        textFieldState.value = TextFieldValue()
    }

    fun onCancel() {
        pendingEvent.value = Event.NavigateBack
    }

    fun submit() {
        // Takes the text at the moment of the call and the same counts the state shows. Creating
        // the list is left to whoever handles CloseAndAddList.
        pendingEvent.value = Event.CloseAndAddList(productCounts, textFieldState.value.text)
    }

    fun clearEvent() {
        pendingEvent.value = null
    }

    fun onBack() {
        pendingEvent.value = Event.NavigateBack
    }

    sealed class Event {
        data class CloseAndAddList(
             val productCounts: Map<String, Int>,
             val listName: String,
        ) : Event()
        data object NavigateBack : Event()
    }
}
