/*
 * Drives the shopping-lists menu dialog. It starts from four fixed navigation items and fills in
 * subtitles for the sort and settings items: sort comes from the repository's sort option, and
 * settings comes from a locally held options value. These items are merged with the pending
 * message and command into uiState. A click stores a NavigateTo command until onCommandShown
 * clears it, and messages stay until onMessageShown. After a successful refresh the options are
 * reloaded, and any failure is reported to the error handler and shown as a snackbar.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.extensions.toDeferrableString
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.ui.common.ImageSource
import sortoption.SortOptionLabel

internal class ShoppingListsMenuViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
    initialShoppingListsOption: DeferrableString,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * StateFlow ignores equal values and NavigateTo is a data class, so clicking the same item
     * twice before onCommandShown emits no new state.
     */
    private val commandFlow = MutableStateFlow<MenuCommand?>(null)
    private val messageFlow = MutableStateFlow<UIMessage?>(null)

    /**
     * uiState.items keeps this order. The SETTINGS bottomText set here is replaced in itemsFlow by
     * shoppingListsOptionFlow, which starts from the same value.
     */
    private val menuItems = listOf(
        NavigationItem(
            tag = NavigationItemTag.ADD_NEW_LIST,
            text = ResourceDeferrableString(R.string.label_add_new_list),
            imageResource = ImageSource.Resource(R.drawable.ic_plus_24),
            showNavigationArrow = false
        ),
        NavigationItem(
            tag = NavigationItemTag.SORT,
            text = ResourceDeferrableString(R.string.label_shopping_lists_sort),
            imageResource = ImageSource.Resource(R.drawable.ic_sort_24),
            showNavigationArrow = false
        ),
        NavigationItem(
            tag = NavigationItemTag.SETTINGS,
            text = ResourceDeferrableString(R.string.shopping_lists_menu_option_settings),
            bottomText = initialShoppingListsOption,
            imageResource = ImageSource.Resource(R.drawable.ic_settings_24),
            showNavigationArrow = false
        ),
        NavigationItem(
            tag = NavigationItemTag.HOW_TO_USE,
            text = ResourceDeferrableString(R.string.label_shopping_lists_how_to_use),
            imageResource = ImageSource.Resource(R.drawable.ic_info_circle_24),
            showNavigationArrow = false
        )
    )

    /**
     * Starts at the constructor value and changes only when updateSelectedOption gets a Success.
     */
    private val shoppingListsOptionFlow = MutableStateFlow(initialShoppingListsOption)

    // Shows the selected sort option and shopping lists option under their menu items.
    private val itemsFlow = Flows.combineLatest(shoppingListsRepository.sortOptionFlow, shoppingListsOptionFlow) { sortOption, shoppingListsOption ->
        menuItems.map { item ->
            when (item.tag) {
                // Rebuilt on each new sort option, so the subtitle follows sorting changed
                // elsewhere.
                NavigationItemTag.SORT -> item.copy(bottomText = SortOptionLabel.asDeferrableString(sortOption))
                NavigationItemTag.SETTINGS -> item.copy(bottomText = shoppingListsOption)
                else -> item
            }
        }
    }

    /**
     * The constructor reference takes items, message and command in that order, matching the data
     * class parameters. EMPTY is the starting state.
     */
    val uiState = Flows.combineLatest(itemsFlow, messageFlow, commandFlow, ::ShoppingListsMenuUIState)
        .stateInScope(ShoppingListsMenuUIState.EMPTY)


    /**
     * Only records the route; acting on it is left to whoever reads uiState.command.
     */
    private fun navigateTo(route: ShoppingListsDialogRoutes) {
        commandFlow.value = MenuCommand.NavigateTo(route)
    }

    /**
     * Call after handling a command so later states do not carry it again.
     */
    fun onCommandShown() {
        commandFlow.value = null
    }

    fun onMessageShown() {
        messageFlow.value = null
    }

    fun onItemClicked(item: NavigationItem) {
        when (item.tag) {
            // The requesting screen tells the add-list route it was opened from the shopping lists
            // screen.
            NavigationItemTag.ADD_NEW_LIST -> navigateTo(ShoppingListsDialogRoutes.AddList(requestingScreen = AddShoppingListRequestingScreen.ShoppingLists))
            NavigationItemTag.SORT -> navigateTo(ShoppingListsDialogRoutes.SortLists)
            NavigationItemTag.SETTINGS -> navigateTo(ShoppingListsDialogRoutes.Options)
            NavigationItemTag.HOW_TO_USE -> navigateTo(ShoppingListsDialogRoutes.HowToUse)
        }
    }

    /**
     * Does nothing when refreshed is false. On true, the success snackbar is set at once, before
     * the reload ends, so a failed reload then replaces that message.
     */
    fun onDataUpdated(refreshed: Boolean) {
        if (refreshed) {
            messageFlow.value = R.string.update_data_success.snackbarFromResource()
            updateSelectedOption()
        }
    }

    private fun updateSelectedOption() {
        // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val result = shoppingListsRepository.getShoppingListsOptions(fromCache = false)) {
                is ResponseResult.Failure -> try {
                    val throwable = result.exception
                    errorReporter.handleError(throwable)
                    messageFlow.value = throwable.snackbarFromThrowable()
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    messageFlow.value = e.snackbarFromThrowable()
                }
                is ResponseResult.Success -> try {
                    // Writing here re-runs itemsFlow and replaces the SETTINGS subtitle.
                    shoppingListsOptionFlow.value = result.value.toDeferrableString()
                } catch (e: Exception) {
                    // Conversion errors are reported and shown the same way as fetch failures.
                    errorReporter.handleError(e)
                    messageFlow.value = e.snackbarFromThrowable()
                }
            }.exhaustive
        }
    }

    /**
     * itemsFlow and onItemClicked pick behaviour by tag, so each menu item needs a distinct tag.
     */
    enum class NavigationItemTag {
        SORT,
        SETTINGS,
        HOW_TO_USE,
        ADD_NEW_LIST
    }

    /**
     * NavigateTo is currently the only command.
     */
    sealed class MenuCommand {

        data class NavigateTo(
            val route: ShoppingListsDialogRoutes
        ) : MenuCommand()
    }
}
