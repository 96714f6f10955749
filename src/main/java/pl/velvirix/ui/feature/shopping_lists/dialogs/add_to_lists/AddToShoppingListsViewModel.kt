/*
 * Lets the user tick or untick shopping lists to add or remove one or more products, each given as
 * a product id with a count, and exposes the outcome as a UI state. Lists are loaded when the view
 * model is created and sorted again whenever the repository's sort option emits, then shown as
 * checkbox items. When there are no lists, a single placeholder entry is shown instead, and
 * ticking it creates a real list. A checkbox click launches a coroutine that marks the item as
 * loading, runs the add or remove request, and then sets the final checked state or shows a
 * snackbar. Navigation goes out through a command StateFlow that the UI must clear after acting on
 * it, and the back command reports whether any request changed a list.
 */
package pl.velvirix.ui.feature.shopping_lists.dialogs.add_to_lists

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.api2.FieldName
import app.shipping.isProductNotFound
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddShoppingListRequestingScreen
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.shopping_lists.common.composables.ShoppingListsCheckboxItem
import pl.velvirix.ui.feature.shopping_lists.comparatorFor

/**
 * favouritesListLocalId and favouritesListName describe only the placeholder entry shown when
 * there are no lists; ticking an entry with that id creates a list rather than updating one.
 */
class AddToShoppingListsViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val sessionManager: SessionManager,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val requestingScreen: AddToShoppingListsRequestingScreen,
    private val favouritesListLocalId: String,
    private val favouritesListName: String,
    private val productsRepository: ProductsRepository,
    private val errorReporter: ErrorHandler
) : NavigationViewModel() {

    /**
     * Set to true after any successful add or remove and never reset, so navigateBackWithChanges
     * reports whether anything changed during the dialog's lifetime.
     */
    private val _listsChanged = MutableStateFlow(false)

    private val _uiMessage = MutableStateFlow<UIMessage?>(null)
    private val _items = MutableStateFlow<List<ShoppingListsCheckboxItem>>(emptyList())
    private val _command = MutableStateFlow<AddToShoppingListsDialogEvents?>(null)

    /**
     * Maps each product id to the quantity to add or remove. The single-product screens always
     * give one entry with count 1. The ShoppingList screen passes its whole item map, and check
     * throws IllegalStateException on an empty map, so the later first() calls always find an
     * entry. The map's size picks the code path: one entry uses the per-product endpoints, while
     * more entries rewrite the whole list.
     */
    private val selectedItems = when (requestingScreen) {
        is AddToShoppingListsRequestingScreen.Comparator -> mapOf(requestingScreen.id to 1)
        is AddToShoppingListsRequestingScreen.Products -> mapOf(requestingScreen.id to 1)
        is AddToShoppingListsRequestingScreen.Product -> mapOf(requestingScreen.id to 1)
        is AddToShoppingListsRequestingScreen.EvdaLia -> mapOf(requestingScreen.id to 1)
        is AddToShoppingListsRequestingScreen.ShoppingList -> requestingScreen.itemsIdsMap.also {
            check(it.isNotEmpty())
        }
    }

    /**
     * The UI state is rebuilt from the latest items, message and command whenever any of the three
     * changes, starting from EMPTY.
     */
    val uiState = Flows.combineLatest(
        _items,
        _uiMessage,
        _command,
        ::AddToShoppingListsUiState
    ).stateInScope(AddToShoppingListsUiState.EMPTY)

    init {
        viewModelScope.launch {
            fetchShoppingLists()
        }
    }

    private fun updateListItem(
        list: ShoppingListsCheckboxItem,
        update: (ShoppingListsCheckboxItem) -> ShoppingListsCheckboxItem
    ) {
        // update retries if the value changes concurrently. Its lambda receives the item currently
        // stored, so fields changed by another coroutine since the caller took its snapshot are
        // kept. Only entries with the same shoppingListId are replaced.
        _items.update { oldList ->
            oldList.map {
                if (it.shoppingListId == list.shoppingListId) {
                    update(it)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Runs for as long as sortOptionFlow keeps emitting. Each sort option triggers one fresh read
     * of the lists, so a change to the lists alone does not refresh the items; only a new sort
     * option does.
     */
    private suspend fun fetchShoppingLists() {
        shoppingListsRepository.sortOptionFlow.map { sortOption ->
            val shoppingLists = shoppingListsRepository.uiStateFlow.map { it.toNullable() ?: emptyList() }.first()
            val filteredLists = if (requestingScreen !is AddToShoppingListsRequestingScreen.ShoppingList) {
                shoppingLists
            } else {
                // When the dialog is opened from a shopping list, that list is left out of the
                // choices.
                shoppingLists.filter { it.id != requestingScreen.shoppingListId }
            }
            filteredLists.sortedWith(comparatorFor(sortOption))
        }.catch {
            errorReporter.handleError(it)
        }.collect { shoppingLists ->
            _items.value = if (shoppingLists.isEmpty()) {
                // With no lists, a single unticked placeholder keyed by favouritesListLocalId is
                // shown. addToShoppingListFlow turns a tick on this placeholder into creating a
                // new list.
                listOf(
                    ShoppingListsCheckboxItem(
                        shoppingListId = favouritesListLocalId,
                        shoppingListName = favouritesListName,
                        isChecked = false
                    )
                )
            } else {
                shoppingLists.map { shoppingList ->
                    val isChecked =
                        if (selectedItems.size == 1) {
                            // With one selected product, a list is ticked when it already holds
                            // that product id. With several selected products, only the requesting
                            // shopping list could be ticked.
                            val shoppingListItemIds =
                                shoppingList.items.map { productItem -> productItem.id }
                            shoppingListItemIds.contains(selectedItems.keys.first())
                        } else {
                            requestingScreen is AddToShoppingListsRequestingScreen.ShoppingList &&
                                requestingScreen.shoppingListId == shoppingList.id
                        }
                    ShoppingListsCheckboxItem(
                        shoppingListId = shoppingList.id,
                        shoppingListName = shoppingList.name,
                        isChecked = isChecked
                    )
                }
            }
        }
    }

    private suspend fun addToShoppingList(shoppingListItem: ShoppingListsCheckboxItem) {
        // The item shows as loading and unticked until the request finishes. It then becomes
        // ticked on success, or unticked with a snackbar on failure.
        updateListItem(shoppingListItem) {
            it.copy(
                isLoading = true,
                isChecked = false
            )
        }
        val result = addToShoppingListFlow(shoppingListItem)
        // The catch covers exceptions thrown while the result is applied to the state; failures
        // carried inside the result go through onFailure instead.
        try {
            result.onSuccess {
                // If the placeholder was just turned into a new list, the entry now carries the
                // new id. This update, keyed on the placeholder id, therefore matches nothing, and
                // the entry keeps the ticked state set by createShoppingListAndUpdateItem.
                updateListItem(shoppingListItem) {
                    it.copy(
                        isLoading = false,
                        isChecked = true
                    )
                }
            }.onFailure { error ->
                errorReporter.handleError(error)
                _uiMessage.update { error.snackbarFromThrowable() }
                updateListItem(shoppingListItem) {
                    it.copy(
                        isLoading = false,
                        isChecked = false
                    )
                }
            }
            Unit
        } catch (e: Exception) {
            errorReporter.handleError(e)
            _uiMessage.update { e.snackbarFromThrowable() }
            updateListItem(shoppingListItem) {
                it.copy(
                    isLoading = false,
                    isChecked = false
                )
            }
        }.exhaustive
    }

    private suspend fun addToShoppingListFlow(shoppingListItem: ShoppingListsCheckboxItem): ResponseResult<Unit> {
        // Picks one of three requests: creating a list for the placeholder, rewriting the whole
        // list when several products are selected, or adding a single product.
        val result = if (shoppingListItem.shoppingListId == favouritesListLocalId) {
            createShoppingListAndUpdateItem(shoppingListItem)
        } else if (selectedItems.size > 1) {
            val oldShoppingList =
                shoppingListsRepository.getShoppingList(shoppingListItem.shoppingListId)
            oldShoppingList.map {
                val shoppingListDetails = it.productItems.associate { productItem ->
                    productItem.id to productItem.count
                }.toMutableMap()
                // Selected counts are added to what the list already holds. For example, a list
                // with A:2 and a selection of A:1, B:3 becomes A:3, B:3. associate and
                // toMutableMap keep insertion order, so existing items keep their place and new
                // ones follow them.
                for ((item, count) in selectedItems) {
                    val oldItemCount = shoppingListDetails[item] ?: 0
                    shoppingListDetails[item] = oldItemCount + count
                }
                updateShoppingListItems(it, shoppingListDetails)
            }
        } else {
            val itemEntry = selectedItems.entries.first()
            val addResult = shoppingListsRepository.addProductToShoppingList(
                shoppingListItem.shoppingListId,
                itemEntry.key,
                itemEntry.value
            )
            addResult.map {
                // The product fetch only feeds the analytics event. Its failure is ignored, and
                // only the add result is returned.
                productsRepository.getProduct(itemEntry.key, true)
                    .onSuccess {
                        val location = getEventLocation(requestingScreen)
                        analyticsEvents.logTabContent(
                            location = location,
                            products = listOf(it.toAnalyticsProduct(location))
                        )
                    }
                addResult.toUnit()
            }
        }
        // onSuccess and recover apply to all three paths, including list creation.
        return result.onSuccess {
            _listsChanged.value = true
        }.recover {
                // Only an ApiErrorsException whose errors name the list id field triggers
                // recreation. That builds a new list under the checkbox's name holding all
                // selected products; any other failure is passed on unchanged.
                if (it is ApiErrorsException) {
                    // An error about the list id makes the list get created anew
                    val errorInfo = it.errors.find { apiError ->
                        apiError.context == "PurchaseListId" || apiError.context == FieldName.IdField.value
                    }
                    if (errorInfo != null) {
                        createShoppingListAndUpdateItem(shoppingListItem)
                    } else {
                        ResponseResult.Failure(it)
                    }
                } else {
                    ResponseResult.Failure(it)
                }
            }
    }

    private suspend fun createShoppingListAndUpdateItem(shoppingListItem: ShoppingListsCheckboxItem): ResponseResult<Unit> {
        // The account lookup must succeed before the list is created, and every selected product
        // goes into the new list with its count. On success, a location-search event is logged
        // with the list name as the query. The checkbox entry is then replaced by one carrying the
        // new list's id and name, ticked.
        return sessionManager.getAccountOrError(false).map {
            val shoppingListDetails = selectedItems.map { (id, count) ->
                PurchaseListItemUpdate(id, count)
            }
            shoppingListsRepository.createShoppingList(
                shoppingListItem.shoppingListName,
                shoppingListDetails
            )
        }.onSuccess { newList ->
            analyticsEvents.logLocationSearch(
                location = getEventLocation(requestingScreen),
                query = shoppingListItem.shoppingListName
            )
            updateListItem(shoppingListItem) {
                ShoppingListsCheckboxItem(
                    shoppingListId = newList.id,
                    shoppingListName = newList.name,
                    isChecked = true
                )
            }
        }.toUnit()
    }

    private suspend fun removeFromShoppingList(shoppingListItem: ShoppingListsCheckboxItem) {
        // Mirrors addToShoppingList: the item stays ticked while loading, becomes unticked on
        // success, and stays ticked with a snackbar on failure.
        updateListItem(shoppingListItem) {
            it.copy(
                isLoading = true,
                isChecked = true
            )
        }
        val result = removeFromShoppingListFlow(shoppingListItem)
        try {
            result.onSuccess {
                updateListItem(shoppingListItem) {
                    it.copy(
                        isLoading = false,
                        isChecked = false
                    )
                }
            }.onFailure { error ->
                if (error.isProductNotFound()) {
                    updateListItem(shoppingListItem) {
                        it.copy(
                            isLoading = false,
                            isChecked = false
                        )
                    }
                } else {
                    errorReporter.handleError(error)
                    _uiMessage.update { error.snackbarFromThrowable() }
                    updateListItem(shoppingListItem) {
                        it.copy(
                            isLoading = false,
                            isChecked = true
                        )
                    }
                }
            }
            Unit
        } catch (e: Exception) {
            // Thrown exceptions follow the same product-not-found rule as failures carried in the
            // result.
            if (e.isProductNotFound()) {
                updateListItem(shoppingListItem) {
                    it.copy(
                        isLoading = false,
                        isChecked = false
                    )
                }
            } else {
                errorReporter.handleError(e)
                _uiMessage.update { e.snackbarFromThrowable() }
                updateListItem(shoppingListItem) {
                    it.copy(
                        isLoading = false,
                        isChecked = true
                    )
                }
            }
        }.exhaustive
    }

    private suspend fun removeFromShoppingListFlow(shoppingListItem: ShoppingListsCheckboxItem): ResponseResult<Unit> {
        // Unlike adding, there is no recovery step here, so any failure goes straight back to
        // removeFromShoppingList.
        val result = if (selectedItems.size > 1) {
            shoppingListsRepository.getShoppingList(shoppingListItem.shoppingListId).map {
                val shoppingListDetails = it.productItems.associate { productItem ->
                    productItem.id to productItem.count
                }.toMutableMap()
                // Selected counts are subtracted, and products absent from the list are skipped. A
                // count that reaches zero or below drops the product; for example, A:3, B:1 minus
                // A:1, B:2 gives A:2, with B removed.
                for ((item, count) in selectedItems) {
                    val oldItemCount = shoppingListDetails[item]
                    if (oldItemCount == null) {
                        continue
                    }
                    val newItemCount = oldItemCount - count
                    if (newItemCount <= 0) {
                        shoppingListDetails.remove(item)
                    } else {
                        shoppingListDetails[item] = newItemCount
                    }
                }
                updateShoppingListItems(it, shoppingListDetails)
            }
        } else {
            shoppingListsRepository.removeProductFromShoppingList(
                shoppingListItem.shoppingListId,
                selectedItems.keys.first()
            ).onSuccess {
                // A successful single-product removal logs a banner-click event.
                analyticsEvents.logBannerClick()
            }
        }
        return result.onSuccess {
            _listsChanged.value = true
        }
    }

    private suspend fun updateShoppingListItems(
        shoppingListDetails: PurchaseListDetails,
        newShoppingListDetails: Map<String, Int>
    ): ResponseResult<Unit> {
        // The map passed in is the list's full new contents, built from the fetched list, not a
        // set of changes. The list's id and name are sent unchanged.
        val listItemsUpdate = newShoppingListDetails.map { (id, count) ->
            PurchaseListItemUpdate(id, count)
        }
        return shoppingListsRepository.updateShoppingList(
            id = shoppingListDetails.id,
            name = shoppingListDetails.name,
            items = listItemsUpdate
        )
    }

    /**
     * Maps the requesting screen to the analytics location used by the add and create events.
     */
    private fun getEventLocation(requestingScreen: AddToShoppingListsRequestingScreen) =
        when (requestingScreen) {
            is AddToShoppingListsRequestingScreen.Comparator -> EventLocation.Comparison
            is AddToShoppingListsRequestingScreen.Product -> EventLocation.Product
            is AddToShoppingListsRequestingScreen.Products -> EventLocation.SearchResult
            is AddToShoppingListsRequestingScreen.ShoppingList -> EventLocation.ShoppingList
            is AddToShoppingListsRequestingScreen.EvdaLia -> EventLocation.EvdaLia
        }

    /**
     * Commands for the dialog's host: either go back, reporting whether lists were modified, or
     * open another dialog route.
     */
    sealed class AddToShoppingListsDialogEvents {
        data class NavigateBack(val listsModified: Boolean) : AddToShoppingListsDialogEvents()
        data class NavigateTo(val route: ShoppingListsDialogRoutes) :
            AddToShoppingListsDialogEvents()
    }

    /**
     * Must be called after the UI handles a command. StateFlow skips values equal to the current
     * one, so without clearing, an identical later command such as a second NavigateTo(Options)
     * would not be delivered.
     */
    fun clearCommand() {
        _command.value = null
    }

    /**
     * Same reason as clearCommand: clearing lets an equal message be shown again later.
     */
    fun clearUiMessage() {
        _uiMessage.value = null
    }

    fun navigateToAddList() {
        // Hands the same products on to the add-list dialog. When opened from a shopping list,
        // both that list's id and its full item map are passed.
        val addShoppingListRequestingScreen = when (requestingScreen) {
            is AddToShoppingListsRequestingScreen.Comparator -> {
                AddShoppingListRequestingScreen.Comparator(requestingScreen.id)
            }

            is AddToShoppingListsRequestingScreen.Product -> {
                AddShoppingListRequestingScreen.Product(requestingScreen.id)
            }

            is AddToShoppingListsRequestingScreen.Products -> {
                AddShoppingListRequestingScreen.Products(requestingScreen.id)
            }

            is AddToShoppingListsRequestingScreen.EvdaLia -> {
                AddShoppingListRequestingScreen.EvdaLia(requestingScreen.id)
            }

            is AddToShoppingListsRequestingScreen.ShoppingList -> {
                AddShoppingListRequestingScreen.ShoppingList(
                    id = requestingScreen.shoppingListId,
                    itemsIdsMap = requestingScreen.itemsIdsMap
                )
            }
        }
        _command.value = AddToShoppingListsDialogEvents.NavigateTo(
            ShoppingListsDialogRoutes.AddList(addShoppingListRequestingScreen)
        )
    }

    fun navigateBackWithChanges() {
        _command.value = AddToShoppingListsDialogEvents.NavigateBack(_listsChanged.value)
    }

    /**
     * A false result leaves the current message unchanged.
     */
    fun showUpdateResult(isSuccess: Boolean) {
        if (isSuccess) {
            _uiMessage.value = R.string.update_data_success.snackbarFromResource()
        }
    }

    fun navigateToOptions() {
        _command.value = AddToShoppingListsDialogEvents.NavigateTo(ShoppingListsDialogRoutes.Options)
    }

    fun onShoppingListCheckboxClick(item: ShoppingListsCheckboxItem) {
        viewModelScope.launch {
            // The passed item's checked state picks the action: ticked lists have the products
            // removed, and unticked ones have them added. Each click runs in its own coroutine.
            if (item.isChecked) {
                removeFromShoppingList(item)
            } else {
                addToShoppingList(item)
            }
        }
    }
}
