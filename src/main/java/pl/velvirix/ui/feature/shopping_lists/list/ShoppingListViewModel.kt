package pl.velvirix.ui.feature.shopping_lists.list

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.EmptyImageType
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.XDEmptyItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.login.LoginResult
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.CreateShoppingListUseCase
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListMenuData
import pl.velvirix.lib_ui_common.shopping_list.model.ShoppingListSortOption
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListDuplicateRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.ShoppingListRenameRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.OmnibusPricesFactory
import pl.velvirix.manager.SessionManager
import pl.velvirix.NavigationRoutes
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.product_count.ProductType
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListProductItem
import pl.velvirix.ui.feature.shopping_lists.common.use_case.DuplicateShoppingListUseCase
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_duplicate.ShoppingListDuplicateDialogFragment
import pl.velvirix.ui.feature.shopping_lists.dialogs.list_rename.ShoppingListRenameDialogFragment
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * One shopping list: its products, the selection ("check") mode, sorting and the list and
 * product menus. The list is read from ShoppingListsRepository; every change goes back through it.
 */
internal class ShoppingListViewModel(
    private val shoppingListsRepository: ShoppingListsRepository,
    private val shoppingListId: String,
    private val basketManager: BasketManager,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    @Suppress("unused") private val omnibusPricesFactory: OmnibusPricesFactory,
    private val priceFormatter: PriceFormatter,
    private val duplicateShoppingListUseCase: DuplicateShoppingListUseCase,
    private val createShoppingListUseCase: CreateShoppingListUseCase,
    private val currentScreenManager: ScreenTracker,
    private val dateTextFormatter: DateTextFormatter,
    private val producerNameFormatter: ProducerNameFormatter,
    private val sessionManager: SessionManager,
    private val openedAt: Instant,
) : NavigationViewModel() {

    private val details = MutableStateFlow<PurchaseListDetails?>(null)
    private val sortOption = MutableStateFlow(ShoppingListSortOption.AlphabeticallyAsc)
    // Null outside check mode; otherwise the ids of the selected products.
    private val selection = MutableStateFlow<Set<String>?>(null)
    private val loadingProductIds = MutableStateFlow<Set<String>>(emptySet())
    private val isFooterLoading = MutableStateFlow(false)
    private val command = MutableStateFlow<MenuState?>(null)
    private val uiMessage = MutableStateFlow<UIMessage?>(null)

    private data class Content(
        val details: PurchaseListDetails?,
        val sortOption: ShoppingListSortOption,
        val selection: Set<String>?,
        val loadingProductIds: Set<String>,
    )

    val uiState: StateFlow<ShoppingListUiState> = Flows.combineLatest(
        Flows.combineLatest(details, sortOption, selection, loadingProductIds) { details, sort, selected, loadingIds ->
            Content(details, sort, selected, loadingIds)
        },
        isFooterLoading,
        command,
        uiMessage,
        isLoading,
    ) { content, footerLoading, command, uiMessage, loading ->
        content.toUiState(footerLoading, command, uiMessage, loading)
    }.stateInScope(ShoppingListUiState.empty)

    private fun Content.toUiState(
        footerLoading: Boolean,
        command: MenuState?,
        uiMessage: UIMessage?,
        loading: Boolean,
    ): ShoppingListUiState {
        val list = details ?: return ShoppingListUiState.empty.copy(command = command, uiMessage = uiMessage, isLoading = loading)
        val products = list.productItems.sortedWith(productComparator(sortOption))
        val items: List<Any> = if (products.isEmpty()) {
            listOf(
                XDEmptyItem(
                    topImageType = EmptyImageType.SHOPPING_LISTS,
                    title = resource(R.string.shopping_list_empty_title),
                    subtitle = resource(R.string.shopping_list_empty_subtitle),
                    buttonText = resource(R.string.shopping_list_empty_button_text),
                    buttonLeftDecoration = XDResources.Icon.Plus24,
                )
            )
        } else {
            products.map { product ->
                ShoppingListProductItem(
                    id = product.id,
                    photoUrl = product.mainPhoto?.url,
                    name = producerNameFormatter.formatFullProductName(product.producer.id, product.producer.name.orEmpty(), product.name),
                    nameWithoutProducer = product.name,
                    categoryName = product.category?.nameSingular,
                    groupName = null,
                    sellPrice = priceFormatter.formatPrice(product.priceInfo.price, product.priceInfo.isPriceVisible),
                    sellPriceValue = product.priceInfo.price,
                    isPriceVisible = product.priceInfo.isPriceVisible,
                    minPrice = product.priceInfo.minPrice?.let { priceFormatter.formatPrice(it) },
                    isAvailable = product.availabilityStatus == AvailabilityStatus.AVAILABLE,
                    quantity = product.count,
                    isLoading = product.id in loadingProductIds,
                    isOwner = list.isOwner,
                    state = if (selection == null) {
                        ShoppingListProductItem.SelectionState.Default
                    } else {
                        ShoppingListProductItem.SelectionState.Selectable(product.id in selection)
                    },
                )
            }
        }
        val toolbarState = if (selection == null) {
            ShoppingListUiState.ToolbarState.Default(
                title = list.name,
                subtitle = resource(
                    R.string.shopping_list_last_change,
                    deferrableStringArg(dateTextFormatter.formatDayOrTime(list.lastUpdate, openedAt)),
                ),
            )
        } else {
            ShoppingListUiState.ToolbarState.Selecting(
                when {
                    selection.isEmpty() -> XDCheckboxIcon.State.Unselected
                    selection.size == products.size -> XDCheckboxIcon.State.Selected
                    else -> XDCheckboxIcon.State.Indeterminate
                }
            )
        }
        val footerState = when {
            products.isEmpty() -> ShoppingListUiState.FooterState.None
            selection == null -> ShoppingListUiState.FooterState.Default(
                isLoading = footerLoading,
                totalPrice = priceFormatter.formatPrice(list.totalPrice.grossValue),
            )
            // Only the owner of a list may delete products from it.
            else -> ShoppingListUiState.FooterState.Selecting(
                isLoading = footerLoading,
                isDeleteVisible = list.isOwner && selection.isNotEmpty(),
            )
        }
        return ShoppingListUiState(toolbarState, items, footerState, command, uiMessage, loading)
    }

    private fun productComparator(option: ShoppingListSortOption) = when (option) {
        ShoppingListSortOption.PriceAsc -> compareBy<pl.velvirix.lib_service.model.ProductHeaderExtended> { it.priceInfo.price }
        ShoppingListSortOption.PriceDesc -> compareByDescending { it.priceInfo.price }
        ShoppingListSortOption.AlphabeticallyAsc -> compareBy { it.name.lowercase() }
        ShoppingListSortOption.AlphabeticallyDesc -> compareByDescending { it.name.lowercase() }
    }

    private fun handleError(throwable: Throwable) {
        errorReporter.handleError(throwable)
        uiMessage.update { throwable.snackbarFromThrowable() }
    }

    /**
     * Reads the list from the server (not the cache), so changes made elsewhere show on return.
     */
    fun openShoppingList() {
        currentScreenManager.openShoppingLists()
        viewModelScope.launchWithLoading(loadingCounter) {
            sessionManager.initializeOrUpdateSession()
                .map { shoppingListsRepository.getShoppingList(shoppingListId, allowCache = false) }
                .fold(
                onSuccess = { list -> details.update { list } },
                onFailure = ::handleError,
            )
        }
    }

    private fun menuData(list: PurchaseListDetails) = ShoppingListMenuData(
        shoppingListId = list.id,
        shoppingListItems = list.productItems.map { ShoppingListMenuData.ProductItem(it.id, it.count) },
        shoppingListName = list.name,
        shoppingListSortOption = sortOption.value,
        shoppingListWebUrl = list.webUrl,
        isOwner = list.isOwner,
    )

    private fun openDialog(route: (PurchaseListDetails) -> ShoppingListsDialogRoutes) {
        val list = details.value ?: return
        emitCommand(NavigationRoute.ShoppingListsDialog(route(list)).toDestinationArgs())
    }

    // Check mode

    fun enableCheckMode() = selection.update { it ?: emptySet() }

    fun disableCheckMode() = selection.update { null }

    fun toggleCheckMode(item: ShoppingListProductItem) = selection.update { selected ->
        if (selected == null) setOf(item.id) else null
    }

    fun toggleAllChecked() {
        val allIds = details.value?.productItems.orEmpty().map { it.id }.toSet()
        selection.update { selected -> if (selected != null && selected.containsAll(allIds)) emptySet() else allIds }
    }

    fun onProductCheckedChange(item: ShoppingListProductItem) = selection.update { selected ->
        val current = selected ?: emptySet()
        if (item.id in current) current - item.id else current + item.id
    }

    private fun selectedProducts() = details.value?.productItems.orEmpty().filter { it.id in selection.value.orEmpty() }

    fun onCheckModeDeleteClick() {
        val list = details.value ?: return
        val remaining = list.productItems.filterNot { it.id in selection.value.orEmpty() }
        updateList(list.name, remaining.map { PurchaseListItemUpdate(it.id, it.count) }) {
            disableCheckMode()
            uiMessage.update { R.string.shopping_lists_changes_saved.snackbarFromResource() }
        }
    }

    fun onCheckModeCopyClick() {
        val selected = selectedProducts().associate { it.id to it.count }
        if (selected.isEmpty()) return
        emitCommand(
            NavigationRoute.ShoppingListsDialog(
                ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.ShoppingList(shoppingListId, selected))
            ).toDestinationArgs()
        )
    }

    fun onCheckModeAddToBasketClick() = addToBasket(selectedProducts().associate { it.id to it.count })

    fun onNonCheckModeFooterClick() = addToBasket(details.value?.productItems.orEmpty().associate { it.id to it.count })

    private fun addToBasket(products: Map<String, Int>) {
        if (products.isEmpty()) return
        viewModelScope.launch {
            isFooterLoading.update { true }
            basketManager.addProducts(products, EventLocation.ShoppingLists, null).fold(
                onSuccess = {
                    disableCheckMode()
                    showAddedToBasketMessage(products.size)
                },
                onFailure = ::handleError,
            )
            isFooterLoading.update { false }
        }
    }

    fun showAddedToBasketMessage(count: Int) {
        if (count > 0) uiMessage.update { R.string.label_products_added_to_basket.snackbarFromResource() }
    }

    /**
     * Products picked in check mode were added to other lists; a modified list ends check mode.
     */
    fun onAddToBasketRetry(listsModified: Boolean, productsToAdd: Map<String, Int>) {
        if (listsModified && productsToAdd.isNotEmpty()) {
            disableCheckMode()
            uiMessage.update { R.string.shopping_lists_changes_saved.snackbarFromResource() }
        }
    }

    // Products

    fun onEmptyListButtonClick(@Suppress("UNUSED_PARAMETER") item: XDEmptyItem) {
        emitCommand(NavigationRoute.ShoppingLists.toDestinationArgs())
    }

    fun onProductClick(item: ShoppingListProductItem) {
        if (selection.value != null) {
            onProductCheckedChange(item)
            return
        }
        emitCommand(
            NavigationRoute.Product(
                productViewType = pl.velvirix.lib_ui_common.product.ProductViewType.Product(id = item.id),
                listEventLocation = EventLocation.ShoppingLists,
            ).toDestinationArgs()
        )
    }

    fun onProductCountClick(item: ShoppingListProductItem) {
        emitCommand(
            NavigationCommand.Action(
                NavigationRoutes.productCount(
                    ProductData(item.id, item.quantity, ProductType.Product),
                    ProductCountRequestingFragment.ShoppingList,
                )
            )
        )
    }

    fun onProductCountChanged(productData: ProductData) {
        val list = details.value ?: return
        val items = list.productItems.map {
            PurchaseListItemUpdate(it.id, if (it.id == productData.id) productData.count else it.count)
        }
        loadingProductIds.update { it + productData.id }
        updateList(list.name, items) { loadingProductIds.update { it - productData.id } }
    }

    private fun updateList(name: String, items: List<PurchaseListItemUpdate>, onDone: () -> Unit) {
        viewModelScope.launchWithLoading(loadingCounter) {
            shoppingListsRepository.updateShoppingList(shoppingListId, name, items)
                .map { shoppingListsRepository.getShoppingList(shoppingListId) }
                .fold(
                    onSuccess = { list -> details.update { list } },
                    onFailure = ::handleError,
                )
            onDone()
        }
    }

    fun onItemMenuClick(item: ShoppingListProductItem, coordinates: PopupMenuCoordinates) {
        val items = buildList {
            add(PopupMenuNavigationItem(text = resource(R.string.label_add_to_cart), icon = XDResources.Icon.BasketAdd24, tag = ProductMenuAction.AddToBasket(item.id, item.quantity)))
            if (item.isOwner) {
                add(PopupMenuNavigationItem(text = resource(R.string.label_delete), icon = XDResources.Icon.Bin24, tag = ProductMenuAction.Remove(item.id)))
            }
        }
        command.update { MenuState.ShowProductMenu(coordinates, items) }
    }

    fun onMenuActionClick(item: PopupMenuNavigationItem) {
        command.update { MenuState.DismissProductMenu }
        when (val action = item.tag) {
            is ProductMenuAction.AddToBasket -> addToBasket(mapOf(action.productId to action.count))
            is ProductMenuAction.Remove -> viewModelScope.launchWithLoading(loadingCounter) {
                shoppingListsRepository.removeProductFromShoppingList(shoppingListId, action.productId)
                    .map { shoppingListsRepository.getShoppingList(shoppingListId) }
                    .fold(
                        onSuccess = { list -> details.update { list } },
                        onFailure = ::handleError,
                    )
            }
        }
    }

    fun dismissProductMenu() = command.update { MenuState.DismissProductMenu }

    fun clearMenuState() = command.update { null }

    fun clearSnackbar() = uiMessage.update { null }

    // Toolbar and list menu

    fun onBackClick() = emitCommand(NavigationCommand.BackPressed)

    /**
     * The removal toast was shown: the list is gone, so the screen closes.
     */
    fun onDismissClick() = emitCommand(NavigationCommand.BackPressed)

    fun onMoreOptionsClick() = openDialog { ShoppingListsDialogRoutes.ListMenu(menuData(it)) }

    fun onSortOptionChanged(option: ShoppingListSortOption) = sortOption.update { option }

    fun onShoppingListRemoveResultAvailable() {
        val list = details.value ?: return
        viewModelScope.launchWithLoading(loadingCounter) {
            shoppingListsRepository.deleteShoppingList(list.id).fold(
                onSuccess = { command.update { MenuState.ShowListRemovedMessage(list.name) } },
                onFailure = ::handleError,
            )
        }
    }

    fun onShoppingListRenameResultAvailable(result: ShoppingListRenameDialogFragment.Result) {
        val items = result.shoppingListMenuData.shoppingListItems.map { PurchaseListItemUpdate(it.id, it.count) }
        updateList(result.updatedShoppingListName, items) {
            uiMessage.update { R.string.shopping_list_renamed.snackbarFromResource() }
        }
    }

    fun onShoppingListDuplicateResultAvailable(result: ShoppingListDuplicateDialogFragment.Result) {
        viewModelScope.launchWithLoading(loadingCounter) {
            duplicateShoppingListUseCase.duplicateShoppingList(result).fold(
                onSuccess = {
                    analyticsEvents.logLocationSearch(location = EventLocation.ShoppingLists, query = result.listName)
                    uiMessage.update { R.string.shopping_list_duplicated.snackbarFromResource() }
                },
                onFailure = ::handleError,
            )
        }
    }

    fun onAddListResultAvailable(result: ShoppingListFragmentResult) {
        viewModelScope.launchWithLoading(loadingCounter) {
            createShoppingListUseCase(result).fold(
                onSuccess = {
                    disableCheckMode()
                    uiMessage.update { resource(R.string.shopping_list_created, stringArg(result.listName)).snackbarWithDuration() }
                },
                onFailure = ::handleError,
            )
        }
    }

    fun onLoginResultAvailable(loginResult: LoginResult) {
        if (loginResult.loggedIn) {
            openShoppingList()
        } else {
            emitCommand(NavigationRoute.Login(RedirectTo.None, LoginTrigger.None).toDestinationArgs())
        }
    }

    fun onDuplicateClick() = openDialog {
        ShoppingListsDialogRoutes.Duplicate(menuData(it), ShoppingListDuplicateRequestingScreen.ShoppingList)
    }

    fun onRenameClick() = openDialog {
        ShoppingListsDialogRoutes.Rename(menuData(it), ShoppingListRenameRequestingScreen.ShoppingList)
    }

    fun onAddListClick() = openDialog {
        ShoppingListsDialogRoutes.AddList(
            AddShoppingListRequestingScreen.ShoppingList(it.id, it.productItems.associate { product -> product.id to product.count })
        )
    }

    private sealed class ProductMenuAction {
        data class AddToBasket(val productId: String, val count: Int) : ProductMenuAction()
        data class Remove(val productId: String) : ProductMenuAction()
    }

    /**
     * One-off screen commands: the screen consumes each and calls clearMenuState.
     */
    sealed class MenuState {
        data class ShowListRemovedMessage(val listName: String) : MenuState()
        data class ShowProductMenu(
            val coordinates: PopupMenuCoordinates?,
            val items: List<PopupMenuNavigationItem>,
        ) : MenuState()
        data object DismissProductMenu : MenuState()
    }
}
