/*
 * Builds the action menu for one shopping list and turns taps on its entries into one pending
 * navigation event for the screen. The entry list is built once from the fixed menu data. It is
 * rebuilt only when the loading flag from the base class's loadingCounter changes, which toggles
 * the header's loading state. uiState joins that list with the current event in navigationEvent.
 * Because navigationEvent is a StateFlow that holds a single value, the screen must call
 * clearNavigationEvent after it handles an event, or an equal event set later would not be emitted
 * again.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.list_menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem

internal class ShoppingListMenuViewModel(
    private val shoppingListMenuData: ShoppingListMenuData,
    private val sessionManager: SessionManager
) : NavigationViewModel()  {

    /**
     * The sort option comes from flowOf with a single value, so the sort label stays fixed for
     * this instance and only the loading flag can trigger a rebuild. For example, an owner's
     * non-empty list gives 7 entries (header, select, sort, rename, duplicate, share, delete),
     * while a non-owner's empty list gives 3 (header, save, share).
     */
    private val itemsFlow = Flows.combineLatest(
        flowOf(shoppingListMenuData.shoppingListSortOption),
        loadingCounter.map { it != 0 }
    ) { sortOption, isLoading ->
            buildList<Any> {
                // The header is always at index 0, and any non-zero loadingCounter shows it as
                // loading.
                add(ShoppingListsMenuHeaderItem(shoppingListMenuData.shoppingListName.toDeferrableString(), loading = isLoading))
                // Selecting and sorting need products, so an empty list gets neither entry.
                if (shoppingListMenuData.shoppingListItems.isNotEmpty()) {
                    add(
                        NavigationItem(
                            text = ResourceDeferrableString(R.string.label_select_multiple_products),
                            imageResource = ImageSource.Resource(R.drawable.ic_select_more_24),
                            tag = NavigationItemTag.SELECT_MULTIPLE,
                            showNavigationArrow = false
                        )
                    )
                    add(
                        NavigationItem(
                            text = ResourceDeferrableString(R.string.label_shopping_lists_sort),
                            imageResource = ImageSource.Resource(R.drawable.ic_sort_24),
                            secondaryText = sortOption.label,
                            tag = NavigationItemTag.SORT,
                            showNavigationArrow = false
                        )
                    )
                }
                // Owners can rename, duplicate and delete; everyone else gets only the
                // save-to-account entry in place of rename and duplicate.
                if (shoppingListMenuData.isOwner) {
                    add(
                        NavigationItem(
                            text = ResourceDeferrableString(R.string.label_change_list_name),
                            imageResource = ImageSource.Resource(R.drawable.ic_pencil_24),
                            tag = NavigationItemTag.EDIT_LIST_NAME,
                            showNavigationArrow = false
                        )
                    )
                    if (shoppingListMenuData.shoppingListItems.isNotEmpty()) {
                        add(
                            NavigationItem(
                                text = ResourceDeferrableString(R.string.label_duplicate_list),
                                imageResource = ImageSource.Resource(R.drawable.ic_copy_24),
                                tag = NavigationItemTag.DUPLICATE_LIST,
                                showNavigationArrow = false
                            )
                        )
                    }
                } else {
                    add(
                        NavigationItem(
                            text = ResourceDeferrableString(R.string.label_save_on_account),
                            imageResource = ImageSource.Resource(R.drawable.ic_disk_24),
                            tag = NavigationItemTag.SAVE_TO_ACCOUNT,
                            showNavigationArrow = false
                        )
                    )
                }
                add(
                    NavigationItem(
                        text = ResourceDeferrableString(R.string.label_share_list),
                        imageResource = ImageSource.Resource(R.drawable.ic_share_24),
                        tag = NavigationItemTag.SHARE_LIST,
                        showNavigationArrow = false
                    )
                )
                if (shoppingListMenuData.isOwner) {
                    add(
                        NavigationItem(
                            text = ResourceDeferrableString(R.string.label_delete),
                            imageResource = ImageSource.Resource(R.drawable.ic_bin_24),
                            tag = NavigationItemTag.DELETE_LIST,
                            showNavigationArrow = false
                        )
                    )
                }
            }
        }

    /**
     * Null means no pending event. The screen reads it through uiState.command and resets it with
     * clearNavigationEvent.
     */
    private val navigationEvent: MutableStateFlow<NavigationEvent?> = MutableStateFlow(null)

    /**
     * The divider is set to index 2 only when the list has products, since only then do the select
     * and sort entries fill indices 1 and 2 after the header; otherwise it is null.
     */
    val uiState: StateFlow<ShoppingListMenuUIState> = Flows.combineLatest(
        itemsFlow,
        navigationEvent,
        transform = { itemsValue, navigationEventValue ->
            ShoppingListMenuUIState(
                items = itemsValue,
                dividerPosition = 2.takeIf { shoppingListMenuData.shoppingListItems.isNotEmpty() },
                command = navigationEventValue
            )
        }
    ).stateInScope(ShoppingListMenuUIState.EMPTY)

    /**
     * If this reset is skipped, setting an event equal to the current one (such as tapping delete
     * twice) emits nothing, because StateFlow skips equal values.
     */
    fun clearNavigationEvent() {
        navigationEvent.update { null }
    }

    /**
     * Not tied to any menu entry. It passes this list's id so the screen knows which list to
     * remove.
     */
    fun closeAndRemoveShoppingList() {
        navigationEvent.update { NavigationEvent.CloseAndRemoveShoppingList(shoppingListMenuData.shoppingListId) }
    }

    /**
     * Entries are told apart by their tag, not by their position, so reordering the list does not
     * change what a tap does.
     */
    fun onNavigationItemClick(item: NavigationItem) {
        when (item.tag) {
            NavigationItemTag.SELECT_MULTIPLE -> navigationEvent.launchEmit(NavigationEvent.FinishWithSelectMultipleResult)
            NavigationItemTag.SORT -> navigationEvent.launchEmit(NavigationEvent.NavigateTo(ShoppingListsDialogRoutes.SortList(shoppingListMenuData)))
            NavigationItemTag.EDIT_LIST_NAME -> navigationEvent.launchEmit(NavigationEvent.NavigateTo(ShoppingListsDialogRoutes.Rename(shoppingListMenuData, ShoppingListRenameRequestingScreen.ShoppingList)))
            // Needs a coroutine because the login check suspends.
            NavigationItemTag.SAVE_TO_ACCOUNT -> viewModelScope.launch { startSaveToAccountFlow() }
            NavigationItemTag.DUPLICATE_LIST -> navigationEvent.launchEmit(NavigationEvent.NavigateTo(ShoppingListsDialogRoutes.Duplicate(shoppingListMenuData, ShoppingListDuplicateRequestingScreen.ShoppingList)))
            NavigationItemTag.SHARE_LIST -> navigationEvent.launchEmit(NavigationEvent.OpenShareChooser(ResourceDeferrableString(R.string.action_share), shoppingListMenuData.shoppingListWebUrl))
            NavigationItemTag.DELETE_LIST -> navigationEvent.launchEmit(NavigationEvent.ShowDeleteShoppingListDialog)
        }
    }

    /**
     * Reads only the first value of the login state. A logged-in user is sent to the same
     * duplicate route as DUPLICATE_LIST, and a logged-out user gets the login prompt.
     */
    private suspend fun startSaveToAccountFlow() {
        if (sessionManager.isLoggedIn().first()) {
            navigationEvent.update {
                NavigationEvent.NavigateTo(
                    ShoppingListsDialogRoutes.Duplicate(
                        shoppingListMenuData = shoppingListMenuData,
                        requestingScreen = ShoppingListDuplicateRequestingScreen.ShoppingList
                    )
                )
            }
        } else {
            navigationEvent.update { NavigationEvent.ShowLoginDialog }
        }
    }

    /**
     * One tag per menu entry; onNavigationItemClick maps each tag to its event.
     */
    enum class NavigationItemTag {
        SELECT_MULTIPLE,
        SORT,
        EDIT_LIST_NAME,
        DUPLICATE_LIST,
        SHARE_LIST,
        DELETE_LIST,
        SAVE_TO_ACCOUNT
    }

    /**
     * Each subtype is a one-shot instruction for the screen, held in navigationEvent until it is
     * cleared.
     */
    sealed class NavigationEvent {

        data object FinishWithSelectMultipleResult : NavigationEvent()

        data object ShowDeleteShoppingListDialog : NavigationEvent()

        data object ShowLoginDialog : NavigationEvent()

        data class NavigateTo(val route: ShoppingListsDialogRoutes) : NavigationEvent()

        /**
         * The subject is a resource string resolved later, and the text is the list's web URL.
         */
        data class OpenShareChooser(
            val shareIntentSubject: DeferrableString,
            val shareIntentText: String
        ) : NavigationEvent()

        data class CloseAndRemoveShoppingList(val shoppingListId: String) : NavigationEvent()
    }

}
