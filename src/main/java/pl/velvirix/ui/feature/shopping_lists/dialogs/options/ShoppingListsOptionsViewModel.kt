/*
 * Backs a dialog where the user picks how purchased items are saved to shopping lists, then saves
 * that choice. On creation it loads the current option from the repository into selectedOption,
 * which flows through optionsFlow and menuItemsFlow and is combined with operationState and
 * navigationEvent into uiState. selectOption changes only the local choice;
 * onShoppingListsMenuButtonClick sends it to the repository and, on success, publishes a
 * navigate-back event. Errors are passed to the error handler and also exposed as a UIMessage,
 * which the UI clears with resetOperationState.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.options

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.ButtonItem
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.delegate.DrawerSubtitleItem
import pl.velvirix.lib_ui_common.delegate.RadioOptionItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

class ShoppingListsOptionsViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    sealed class NavigationEvent {
        data class NavigateBackWithResult(val optionsUpdated: Boolean) : NavigationEvent()
    }

    /**
     * Stays null until the initial load succeeds. Because optionsFlow filters out null, no menu
     * items are built before then, and the save click returns early while it is null.
     */
    private val selectedOption = MutableStateFlow<PurchaseListOptionType?>(null)

    /**
     * Builds two radio items, and the one whose tag equals the selected option is checked. Each
     * tag holds its enum value so that selectOption can read the choice back from the clicked
     * item.
     */
    private val optionsFlow: Flow<List<RadioOptionItem>> = selectedOption.filterNotNull().map { option ->
        listOf(
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.settings_option_ask_which_list),
                checked = option == PurchaseListOptionType.ASK_WHICH_LIST,
                tag = PurchaseListOptionType.ASK_WHICH_LIST
            ),
            RadioOptionItem(
                text = ResourceDeferrableString(R.string.settings_option_save_to_last_list),
                checked = option == PurchaseListOptionType.SAVE_TO_LAST_USED,
                tag = PurchaseListOptionType.SAVE_TO_LAST_USED
            )
        )
    }

    /**
     * Builds the list in a fixed order: header with a back action, subtitle, the two radio
     * options, then the save button. It is typed Any because it mixes several item kinds.
     */
    private val menuItemsFlow = optionsFlow.map { options ->
        mutableListOf<Any>().apply {
            add(
                ShoppingListsMenuHeaderItem(
                    title = resource(R.string.label_shopping_lists_options),
                    supportedActions = listOf(ShoppingListsMenuHeaderItem.Action.BACK)
                )
            )
            add(DrawerSubtitleItem(text = resource(R.string.label_shopping_lists_item_saving)))
            addAll(options)
            add(ButtonItem(text = resource(R.string.button_save_text)))
        }
    }

    private val operationState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds the last event until clearNavigationEvent sets it back to null, so uiState keeps
     * carrying the command until then.
     */
    private val navigationEvent = MutableStateFlow<NavigationEvent?>(null)
    /**
     * Starts from ShoppingListsOptionsUIState.EMPTY and is rebuilt whenever the menu items, the
     * message or the navigation event changes.
     */
    val uiState = Flows.combineLatest(menuItemsFlow, operationState, navigationEvent) { optionItems, opState, navEvent ->
        ShoppingListsOptionsUIState(
            items = optionItems,
            uiMessage = opState,
            command = navEvent
        )
    }.stateInScope(ShoppingListsOptionsUIState.EMPTY)

    init {
        viewModelScope.launch {
            shoppingListsRepository.getShoppingListsOptions().also {
                when (it) {
                    is ResponseResult.Failure -> {
                        // If reporting or building the message throws, that new exception is
                        // reported and shown instead, so the failure still reaches the UI.
                        try {
                            val exception = it.exception
                            errorReporter.handleError(exception)
                            operationState.update { exception.snackbarFromThrowable() }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            operationState.update { e.snackbarFromThrowable() }
                        }
                    }

                    is ResponseResult.Success -> {
                        try {
                            val option = it.value
                            selectedOption.update { option }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            operationState.update { e.snackbarFromThrowable() }
                        }
                    }
                }.exhaustive
            }
        }
    }

    /**
     * Only updates local state, which re-renders the checked item; nothing is persisted until save
     * is pressed.
     */
    fun selectOption(item: RadioOptionItem) {
        // The cast throws if tag is not a PurchaseListOptionType.
        selectedOption.update { item.tag as PurchaseListOptionType }
    }

    /**
     * Runs under loadingCounter. For example, with SAVE_TO_LAST_USED selected, a Success result
     * publishes NavigateBackWithResult(true), while a Failure keeps the dialog open and sets
     * operationState to a message.
     */
    fun onShoppingListsMenuButtonClick() {
        viewModelScope.launchWithLoading(loadingCounter) {
            val option = selectedOption.value ?: return@launchWithLoading

            shoppingListsRepository.changeShoppingListsOptions(option).also {
                when (it) {
                    is ResponseResult.Failure -> {
                        try {
                            val exception = it.exception
                            errorReporter.handleError(exception)
                            operationState.update { exception.snackbarFromThrowable() }
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            operationState.update { e.snackbarFromThrowable() }
                        }
                    }

                    is ResponseResult.Success -> {
                        try {
                            // The returned value is not used; only reaching the Success branch
                            // matters.
                            it.value
                            publishNavigateBack(optionsUpdated = true)
                        } catch (e: Exception) {
                            errorReporter.handleError(e)
                            operationState.update { e.snackbarFromThrowable() }
                        }
                    }
                }.exhaustive
            }
        }
    }

    private fun publishNavigateBack(optionsUpdated: Boolean) {
        navigationEvent.update { NavigationEvent.NavigateBackWithResult(optionsUpdated) }
    }

    /**
     * Called after the message has been shown, so that it is removed from uiState.
     */
    fun resetOperationState() {
        operationState.update { null }
    }

    fun clearNavigationEvent() {
        navigationEvent.update { null }
    }

    /**
     * Leaving without saving publishes optionsUpdated = false, even if the user changed the
     * selection locally.
     */
    fun cancelNavigateBack() {
        publishNavigateBack(optionsUpdated = false)
    }
}
