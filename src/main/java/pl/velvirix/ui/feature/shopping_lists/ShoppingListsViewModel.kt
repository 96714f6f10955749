/*
 * Drives a shopping lists screen by watching the repository's sort option and list data and
 * turning them into either one placeholder item or sorted list rows. Those rows are published
 * together with a toolbar mode, a one-shot snackbar message and a one-shot command as a single UI
 * state. Dialog results for add, delete, duplicate and rename call the repository or a use case
 * inside a loading wrapper, send failures to the error handler and post a snackbar. Navigation
 * actions emit destination args through the base class. The view must call consumeUiMessage and
 * consumeViewEvent after handling those values, or the same value stays in the state.
 */
package pl.velvirix.ui.feature.shopping_lists

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.toDeferrableString
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListData
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import app.display.PriceFormatter
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListItem
import pl.velvirix.ui.feature.shopping_lists.common.use_case.DuplicateShoppingListUseCase
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameDialogFragment

internal class ShoppingListsViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
    private val errorReporter: ErrorHandler,
    private val duplicateShoppingListUseCase: DuplicateShoppingListUseCase,
    private val createShoppingListUseCase: CreateShoppingListUseCase,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Typed as List<Any> because it holds either a single XDEmptyItem placeholder or a list of
     * ShoppingListItem rows.
     */
    private val items = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Stays null until the first data emission picks Info or MoreOptions.
     */
    private val viewMode = MutableStateFlow<ViewMode?>(null)
    /**
     * One-shot value that stays in the state until consumeUiMessage resets it to null.
     */
    private val uiMessage = MutableStateFlow<UIMessage?>(null)
    /**
     * One-shot command that stays until consumeViewEvent resets it to null. Because StateFlow
     * drops equal values, a second ScrollToAddedList with the same id is not re-emitted unless
     * this was cleared first.
     */
    private val viewEvent = MutableStateFlow<ShoppingListsMessage?>(null)

    /**
     * Rebuilds the whole screen state whenever any of the four sources changes, starting from
     * ShoppingListsUiState.empty.
     */
    val uiState: StateFlow<ShoppingListsUiState> = Flows.combineLatest(
        items,
        viewMode,
        uiMessage,
        viewEvent
    ) { items, viewMode, uiMessage, viewEvent ->
        ShoppingListsUiState(
            items = items,
            toolbarMenu = viewMode,
            uiMessage = uiMessage,
            command = viewEvent,
        )
    }.stateInScope(ShoppingListsUiState.empty)

    /**
     * loadData suspends in collect, so it is launched once here and runs in viewModelScope until
     * the combined flow ends or the scope is cancelled.
     */
    init {
        viewModelScope.launch {
            loadData()
        }
    }

    private suspend fun loadData() {
        // Every emitted sort option clears the list until the sorted data arrives
        val sortOptionFlow = shoppingListsRepository.sortOptionFlow.onEach {
            items.value = emptyList()
        }
        // Rows are rebuilt whenever either the sort option or the repository's list data emits.
        Flows.combineLatest(
            sortOptionFlow,
            shoppingListsRepository.uiStateFlow
        ) { sortOption, lastOrder ->
            val shoppingLists = lastOrder.toNullable()

            // A null list shows the signed-out placeholder. Its NOT_LOGGED_IN tag makes
            // onEmptyItemClick open the login route.
            if (shoppingLists == null) {
                // viewMode is set as a side effect inside the transform, so the toolbar mode and
                // the items reach the state as separate updates.
                viewMode.update { ViewMode.Info }

                listOf(
                    XDEmptyItem(
                        topImageType = EmptyImageType.SHOPPING_LISTS,
                        title = ResourceDeferrableString(R.string.empty_shopping_lists_primary_text_user_not_logged_in),
                        subtitle = ResourceDeferrableString(R.string.empty_shopping_lists_secondary_text_user_not_logged_in),
                        buttonText = ResourceDeferrableString(R.string.label_dialog_login),
                        tag = Tag.NOT_LOGGED_IN,
                        buttonTestTag = "btn_log_in",
                    )
                )
            } else {
                // Sorting happens here on every emission, using the latest sort option, rather
                // than relying on the order the data arrives in.
                val sortedShoppingLists = shoppingLists.sortedWith(comparatorFor(sortOption))

                val transformed = toListItems(sortedShoppingLists)

                // A signed-in user with zero lists gets the add-first-list placeholder instead.
                // Its NO_SHOPPING_LISTS tag makes onEmptyItemClick open the add-list dialog.
                if (transformed.isEmpty()) {
                    viewMode.update { ViewMode.Info }

                    listOf(
                        XDEmptyItem(
                            topImageType = EmptyImageType.SHOPPING_LISTS,
                            title = ResourceDeferrableString(R.string.empty_shopping_lists_primary_text),
                            subtitle = ResourceDeferrableString(R.string.empty_shopping_lists_secondary_text),
                            buttonText = ResourceDeferrableString(R.string.empty_shopping_lists_add_first_list),
                            buttonLeftDecoration = XDResources.Icon.Plus24,
                            tag = Tag.NO_SHOPPING_LISTS,
                        )
                    )
                } else {
                    // The more-options toolbar menu is shown only when at least one list row
                    // exists.
                    viewMode.update { ViewMode.MoreOptions }
                    transformed
                }
            }
        }.catch { throwable ->
            errorReporter.handleError(throwable)
            // catch ends the flow, so after an upstream error no later sort or data change reaches
            // items. The last rows stay on screen, and only the snackbar reports the failure.
            uiMessage.update { throwable.snackbarFromThrowable() }
        }.collect {
            // This is the only place besides the sort-option reset where items is written.
            items.value = it
        }
    }

    fun consumeViewEvent() {
        viewEvent.update { null }
    }

    fun consumeUiMessage() {
        uiMessage.update { null }
    }

    fun onActionMoreOptionsClick() {
        viewModelScope.launch {
            // Each branch is wrapped in its own try so that if error handling or message building
            // throws, the coroutine still ends with a snackbar for that exception.
            when (val response = shoppingListsRepository.getShoppingListsOptions()) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    uiMessage.update { response.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    // The response value becomes the menu's deferrable text, and the list menu
                    // dialog is opened with it.
                    emitCommand(NavigationRoute.ShoppingListsDialog(
                        ShoppingListsDialogRoutes.ListsMenu(
                            response.value.toDeferrableString()
                        )
                    ).toDestinationArgs())
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * Creates a list from the add-list dialog result. On success it logs analytics with the
     * entered name, shows a saved snackbar and asks the view to scroll to the new list's id.
     */
    fun onAddListFragmentResultAvailable(result: ShoppingListFragmentResult) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val response = createShoppingListUseCase(result)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    uiMessage.update { response.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    val addedShoppingList = response.value
                    analyticsEvents.logLocationSearch(
                        location = EventLocation.ShoppingLists,
                        query = result.listName
                    )

                    uiMessage.update { R.string.shopping_lists_changes_saved.snackbarFromResource() }
                    // The view scrolls only once the new id appears among the rows, and it should
                    // call consumeViewEvent afterwards.
                    viewEvent.update { ShoppingListsMessage.ScrollToAddedList(addedShoppingList.id) }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * Nothing in items is changed here. The deleted list disappears only when the repository's
     * uiStateFlow emits again.
     */
    fun onDeleteShoppingListResultAvailable(shoppingListIdToDelete: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val response = shoppingListsRepository.deleteShoppingList(shoppingListIdToDelete)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    uiMessage.update { response.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    uiMessage.update { R.string.list_deleted.snackbarFromResource() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * Routes a placeholder's button to the action matching its tag. Any other tag value does
     * nothing.
     */
    fun onEmptyItemClick(item: XDEmptyItem) {
        when (item.tag) {
            Tag.NO_SHOPPING_LISTS -> {
                emitCommand(
                    NavigationRoute.ShoppingListsDialog(
                        ShoppingListsDialogRoutes.AddList(
                            requestingScreen = AddShoppingListRequestingScreen.ShoppingLists,
                        )
                    ).toDestinationArgs()
                )
            }

            Tag.NOT_LOGGED_IN -> {
                emitCommand(
                    NavigationRoute.Login(
                        redirectTo = RedirectTo.None,
                        loginTrigger = LoginTrigger.None
                    ).toDestinationArgs()
                )
            }
        }
    }

    /**
     * Opens the how-to-use dialog with no arguments.
     */
    fun onHowToUseClick() {
        emitCommand(
            NavigationRoute.ShoppingListsDialog(
                ShoppingListsDialogRoutes.HowToUse
            ).toDestinationArgs()
        )
    }

    /**
     * Delegates to the screen tracker and changes no state in this view model.
     */
    fun onOpenShoppingListsClick() {
        currentScreenManager.openShoppingLists()
    }

    /**
     * The analytics event is logged with the list id before the list screen is opened.
     */
    fun onShoppingListClick(item: ShoppingListItem) {
        analyticsEvents.logAddToWishlist(item.id)
        emitCommand(NavigationRoute.ShoppingList(item.id).toDestinationArgs())
    }

    /**
     * Duplicates a list from the duplicate dialog result. isOwner chooses the success text: the
     * owner sees the duplicated message, and anyone else sees the saved message.
     */
    fun onShoppingListDuplicateResultAvailable(result: ShoppingListDuplicateDialogFragment.Result) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val response = duplicateShoppingListUseCase.duplicateShoppingList(result)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    uiMessage.update { response.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    analyticsEvents.logLocationSearch(
                        location = EventLocation.ShoppingLists,
                        query = result.listName
                    )

                    uiMessage.update {
                        if (result.isOwner) {
                            R.string.shopping_list_duplicated.snackbarFromResource()
                        } else {
                            R.string.label_shopping_list_saved.snackbarFromResource()
                        }
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * The rename call sends the list's full current item set along with the new name.
     */
    fun onShoppingListRenameResultAvailable(result: ShoppingListRenameDialogFragment.Result) {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Ids and counts are copied unchanged. For example, items (a, 2) and (b, 1) become two
            // PurchaseListItemUpdate values with counts 2 and 1.
            val productItemsUpdates = result.shoppingListMenuData.shoppingListItems.map {
                PurchaseListItemUpdate(it.id, it.count)
            }

            when (val response = shoppingListsRepository.updateShoppingList(result.shoppingListMenuData.shoppingListId, result.updatedShoppingListName, productItemsUpdates)) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(response.exception)
                    uiMessage.update { response.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    uiMessage.update { R.string.shopping_list_renamed.snackbarFromResource() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiMessage.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    /**
     * Packs the row's id, title and web URL into the item menu dialog. containsProducts is the
     * inverse of isEmpty, so a list with no items reports false.
     */
    fun onMoreClick(item: ShoppingListItem) {
        emitCommand(
            NavigationRoute.ShoppingListsDialog(
                ShoppingListsDialogRoutes.ItemMenu(
                    ShoppingListData(
                        shoppingListId = item.id,
                        shoppingListTitle = item.title,
                        shoppingListWebUrl = item.webUrl,
                        containsProducts = !item.isEmpty
                    )
                )
            ).toDestinationArgs()
        )
    }

    /**
     * Maps repository lists one-to-one into rows, keeping the order they were sorted in.
     */
    private fun toListItems(shoppingLists: List<CustomerPurchaseListInfo>): List<ShoppingListItem> {
        return shoppingLists.map { shoppingList ->
            ShoppingListItem(
                id = shoppingList.id,
                title = shoppingList.name,
                lastChangeDate = shoppingList.lastUpdate,
                productPhotoUrls = shoppingList.items.mapNotNull { it.mainPhoto?.url },
                totalPrice = when {
                    // A gross total of zero or less shows the price-unknown text instead of a
                    // number. For example, 0 shows that text, while any positive value goes
                    // through PriceFormatter.
                    shoppingList.totalPrice.grossValue <= 0 -> ResourceDeferrableString(R.string.price_unknown_shopping_lists)
                    else -> PriceFormatter.formatPrice(shoppingList.totalPrice.grossValue, true)
                },
                webUrl = shoppingList.webUrl,
                isEmpty = shoppingList.items.isEmpty(),
            )
        }
    }

    /**
     * Info is used for both placeholder states, and MoreOptions is used when rows exist.
     */
    sealed class ViewMode {
        data object Info : ViewMode()
        data object MoreOptions : ViewMode()
    }

    /**
     * Commands for the view carried in the state until consumed. Being a data class, two events
     * with the same id compare equal.
     */
    sealed class ShoppingListsMessage {
        data class ScrollToAddedList(val id: String) : ShoppingListsMessage()
    }

    /**
     * Ties each placeholder to the action its button triggers in onEmptyItemClick.
     */
    enum class Tag {
        NO_SHOPPING_LISTS,
        NOT_LOGGED_IN,
    }
}
