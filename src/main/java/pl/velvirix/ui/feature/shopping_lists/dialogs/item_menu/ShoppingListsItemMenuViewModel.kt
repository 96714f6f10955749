/*
 * Drives the context menu for one shopping list by building the menu rows, combining them with an
 * error message and a pending action into one UI state, and turning row clicks into actions. The
 * header's loading flag follows loadingCounter, which runWithShoppingList passes to
 * launchWithLoading while it fetches the list. Duplicate and rename first fetch the full list
 * details from the repository and emit a navigation action only on success, while share and delete
 * emit their action directly. A pending action or message stays in state until clearDialog or
 * clearError sets it back to null.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.item_menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.delegate.NavigationItem
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsMenuHeaderItem
import pl.velvirix.ui.feature.shopping_lists.toProductItems

class ShoppingListsItemMenuViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
    private val shoppingListData: ShoppingListData,
    private val errorReporter: ErrorHandler
) : NavigationViewModel(){

    /**
     * Holds the single action the UI should carry out next; null means none is pending.
     */
    private val dialogState = MutableStateFlow<ItemMenuAction?>(null)
    private val errorState: MutableStateFlow<UIMessage?> = MutableStateFlow(null)

    /**
     * Tags let onMenuItemClick tell the rows apart; the header row is not a NavigationItem and has
     * no tag.
     */
    enum class NavigationItemTag {
        SHARE_LIST,
        DUPLICATE_LIST,
        DELETE_LIST,
        EDIT_LIST_NAME,
    }

    // A non-zero count of running loads means the header shows loading
    private val menuItemsFlow: Flow<List<Any>> = loadingCounter.map { it != 0 }.map {
        // Rows come in a fixed order: header, rename, share, the optional duplicate, then delete.
        // A list without products gets four rows, because duplicate is added only when
        // containsProducts is true.
        buildList {
            add(
                ShoppingListsMenuHeaderItem(
                    shoppingListData.shoppingListTitle.toDeferrableString(),
                    loading = it
                )
            )

            add(
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_change_list_name),
                    tag = NavigationItemTag.EDIT_LIST_NAME,
                    imageResource = ImageSource.Resource(R.drawable.ic_pencil_24),
                    showNavigationArrow = false
                )
            )

            add(
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_share_list),
                    tag = NavigationItemTag.SHARE_LIST,
                    imageResource = ImageSource.Resource(R.drawable.ic_share_24),
                    showNavigationArrow = false
                )
            )

            if (shoppingListData.containsProducts) {
                add(
                    NavigationItem(
                        text = ResourceDeferrableString(R.string.label_duplicate_list),
                        tag = NavigationItemTag.DUPLICATE_LIST,
                        imageResource = ImageSource.Resource(R.drawable.ic_copy_24),
                        showNavigationArrow = false
                    )
                )
            }

            add(
                NavigationItem(
                    text = ResourceDeferrableString(R.string.label_delete_list),
                    tag = NavigationItemTag.DELETE_LIST,
                    imageResource = ImageSource.Resource(R.drawable.ic_bin_24),
                    showNavigationArrow = false
                )
            )
        }
    }

    /**
     * Any change to the rows, the error or the pending action yields a new state object; EMPTY is
     * the value until the first combination arrives.
     */
    val uiState: StateFlow<ShoppingListsItemMenuUIState> = Flows.combineLatest(
        menuItemsFlow,
        errorState,
        dialogState
    ) { menuItems, errorState, dialogState ->
        ShoppingListsItemMenuUIState(
            items = menuItems,
            uiMessage = errorState,
            command = dialogState
        )
    }.stateInScope(ShoppingListsItemMenuUIState.EMPTY)


    fun clearError() {
        errorState.update { null }
    }

    fun clearDialog() {
        dialogState.update { null }
    }

    /**
     * A tag that is not one of the four NavigationItemTag values falls through to the empty else
     * branch, so the click does nothing.
     */
    fun onMenuItemClick(item: NavigationItem){
        when(item.tag) {
            NavigationItemTag.DUPLICATE_LIST -> {

                // Duplicating needs the list's products, so the route is built from freshly
                // fetched details rather than from shoppingListData; on a failed fetch no
                // navigation is emitted.
                runWithShoppingList {
                    dialogState.launchEmit(ItemMenuAction.NavigateTo(
                        ShoppingListsDialogRoutes.Duplicate(
                            shoppingListMenuData = it.toShoppingListMenuData(), requestingScreen = ShoppingListDuplicateRequestingScreen.ShoppingLists
                        )
                    ))
                }

            }
            NavigationItemTag.EDIT_LIST_NAME -> {

                // Renaming also works from fetched details, so the route carries the current name,
                // web URL and owner flag.
                runWithShoppingList {
                        dialogState.launchEmit(ItemMenuAction.NavigateTo(
                            ShoppingListsDialogRoutes.Rename(
                                shoppingListMenuData = it.toShoppingListMenuData(), requestingScreen = ShoppingListRenameRequestingScreen.ShoppingLists
                            )
                        ))
                }

            }
            NavigationItemTag.DELETE_LIST -> {
                // This only asks for confirmation; the delete action itself is set later by
                // confirmDelete.
                dialogState.launchEmit(ItemMenuAction.ShowDeleteDialog)
            }
            NavigationItemTag.SHARE_LIST -> {
                // Sharing uses the web URL already in shoppingListData, so no fetch or loading
                // state is involved.
                dialogState.launchEmit(
                    ItemMenuAction.OpenShareChooser(
                        shareIntentSubject = ResourceDeferrableString(R.string.action_share),
                        shareIntentText = shoppingListData.shoppingListWebUrl
                    )
                )

            }
            else -> {}
        }
    }

    /**
     * Maps fetched details into the menu data that the duplicate and rename routes carry,
     * converting product items with toProductItems.
     */
    private fun PurchaseListDetails.toShoppingListMenuData(): ShoppingListMenuData {
        return ShoppingListMenuData(
            id,
            productItems.toProductItems(),
            name,
            shoppingListWebUrl = webUrl,
            isOwner = isOwner
        )
    }

    /**
     * Fetches the list by its id, with true as the second argument, and hands the details to
     * block; failures never reach block.
     */
    private fun runWithShoppingList(block: (PurchaseListDetails) -> Unit) {
        viewModelScope.launchWithLoading(loadingCounter) {

            when(val result = shoppingListsRepository.getShoppingList(shoppingListData.shoppingListId, true)) {
                is ResponseResult.Failure -> {
                    // The failure is reported and turned into a snackbar message; the catch
                    // handles an exception thrown during that step and reports that exception
                    // instead.
                    try {
                        val exception = result.exception
                        errorReporter.handleError(exception)
                        errorState.update { exception.snackbarFromThrowable() }
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable() }
                    }
                }
                is ResponseResult.Success -> {
                    // Exceptions from block are reported and shown as a message instead of
                    // escaping the coroutine.
                    try {
                        block.invoke(result.value)
                    } catch (e: Exception) {
                        errorReporter.handleError(e)
                        errorState.update { e.snackbarFromThrowable() }
                    }
                }
            }.exhaustive

        }
    }

    /**
     * Uses update rather than launchEmit, so the close-and-delete action replaces whatever action
     * is pending, including ShowDeleteDialog.
     */
    fun confirmDelete() {
        dialogState.update { ItemMenuAction.CloseAndDeleteShoppingList(shoppingListData.shoppingListId) }
    }

    /**
     * Each subclass is one instruction the UI carries out; dialogState holds at most one of them
     * at a time.
     */
    sealed class ItemMenuAction {

        data class OpenShareChooser(
            val shareIntentSubject: DeferrableString,
            val shareIntentText: String
        ): ItemMenuAction()

        data class NavigateTo(val route: ShoppingListsDialogRoutes): ItemMenuAction()

        data object ShowDeleteDialog: ItemMenuAction()

        data class CloseAndDeleteShoppingList(val shoppingListIdToDelete: String): ItemMenuAction()
    }

}
