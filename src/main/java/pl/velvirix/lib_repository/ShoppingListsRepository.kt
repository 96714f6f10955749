/*
 * Wraps the shopping-list API service with in-memory caches and observable state. List details are
 * cached by id and list options as one value, while list summaries and the sort choice are
 * published through uiStateFlow and sortOptionFlow. Mutating calls go to the API first, then
 * refetch the affected list, options or summaries so caches and UI state follow the server's
 * answer. Some calls instead emit on refreshEvents, which a coroutine started in init debounces
 * before calling updateShoppingLists.
 */
package pl.velvirix.lib_repository

import app.api2.FieldName
import app.shipping.isProductNotFound
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.net.HttpURLConnection
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.preferences.ShoppingListsSettings
import pl.velvirix.lib_common.preferences.model.ShoppingListsSortOption
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.toFailure
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_common.util.withValue
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApiService

class ShoppingListsRepository(
    private val errorReporter: ErrorHandler,
    private val shoppingListsApiService: ShoppingListsApiService,
    private val shoppingListsPreferencesDataStore: ShoppingListsSettings,
    defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /**
     * Keyed by list id and filled by getShoppingList and updateShoppingList. It is read only when
     * allowCache is true, and an entry is dropped when a refetch in removeProductFromShoppingList
     * gets a 404.
     */
    private val cachedLists = mutableMapOf<String, PurchaseListDetails>()
    /**
     * Null until the first successful getShoppingListsOptions. After that it holds the last server
     * value, or ASK_WHICH_LIST after a 404.
     */
    private var cachedListOptions: PurchaseListOptionType? = null

    /**
     * Seeded synchronously from the settings store at construction and changed afterwards only by
     * setSortOption.
     */
    private val sortOptionState = MutableStateFlow<ShoppingListsSortOption>(shoppingListsPreferencesDataStore.sortOption)

    val sortOptionFlow: Flow<ShoppingListsSortOption> = sortOptionState

    /**
     * None means not loaded or reset. A loaded response with no items becomes Some(emptyList)
     * because items.orEmpty() is wrapped.
     */
    private val uiState = MutableStateFlow<Optional<List<CustomerPurchaseListInfo>>>(None)

    val uiStateFlow: Flow<Optional<List<CustomerPurchaseListInfo>>> = uiState

    /**
     * Has no replay, so an event emitted before the init collector subscribes is dropped.
     */
    private val refreshEvents = MutableSharedFlow<Boolean>()

    private val scope = CoroutineScope(defaultDispatcher)

    init {
        // Refresh the lists at most once per burst of refresh requests
        scope.launch {
            // Only the last of events spaced under 500 ms passes. For example, three emits 100 ms
            // apart cause one refresh 500 ms after the third. The filter drops false, though every
            // emit shown sends true.
            refreshEvents.debounce(500L)
                .filter { it }
                .onEach {
                    updateShoppingLists()
                }
                .catch {
                    errorReporter.handleError(it)
                }
                .collect()
        }
    }

    suspend fun addProductToShoppingList(
        listId: String,
        productId: String,
        count: Int
    ): ResponseResult<Unit> {
        return shoppingListsApiService
            .addItemToList(listId, productId, count)
            .onSuccess {
                // The summary refresh is queued rather than awaited. The list is then refetched
                // bypassing the cache, and that fetch's outcome becomes the result.
                refreshEvents.emit(true)
            }.map {
                getShoppingList(listId, false).toUnit()
            }
    }

    suspend fun changeShoppingListsOptions(
        purchaseListsOptionType: PurchaseListOptionType
    ): ResponseResult<Unit> {
        return shoppingListsApiService
            .changeShoppingListsOptions(purchaseListsOptionType)
            .map {
                // Passes false so the options are fetched again and the cache stores the server's
                // new value.
                getShoppingListsOptions(false).toUnit()
            }
    }


    /**
     * Observers see None, as before the first load, until the next updateShoppingLists.
     */
    fun resetUiState() {
        uiState.value = None
    }

    suspend fun copyShoppingList(listName: String, parentListId: String): ResponseResult<CustomerPurchaseListInfo> {
        return shoppingListsApiService
            .createShoppingList(listName, parentListId)
            .map {
                // updateShoppingLists recovers its own failures, so the created list info is
                // returned even when the summary reload fails.
                updateShoppingLists().withValue(it)
            }
    }

    suspend fun createShoppingList(
        listName: String,
        items: List<PurchaseListItemUpdate> = emptyList()
    ): ResponseResult<CustomerPurchaseListInfo> {
        return shoppingListsApiService
            .createShoppingList(listName, items = items)
            .map {
                updateShoppingLists().withValue(it)
            }
    }

    suspend fun deleteShoppingList(id: String): ResponseResult<Unit> {
        return shoppingListsApiService.deleteShoppingList(id)
            .recover {
                // An error tied to the id field counts as a successful delete, so the summaries
                // are still refreshed. The cachedLists entry for the id is left in place.
                if (it is ApiErrorsException && it.errors.any { error -> error.context == FieldName.IdField.value }) {
                    successUnit()
                } else {
                    it.toFailure()
                }
            }.map {
                updateShoppingLists()
            }
    }

    suspend fun getShoppingList(
        id: String,
        allowCache: Boolean = true
    ): ResponseResult<PurchaseListDetails> {
        // When allowCache is false or no entry exists, the request goes to the network. A failed
        // fetch leaves the cache untouched.
        return (if (allowCache) {
            cachedLists[id]?.toSuccess()
        } else null) ?: shoppingListsApiService
            .getShoppingList(id)
            .onSuccess {
                cachedLists[id] = it
            }
    }

    suspend fun getShoppingListsOptions(fromCache: Boolean = true): ResponseResult<PurchaseListOptionType> {
        return (if (fromCache) {
            cachedListOptions?.toSuccess()
        } else {
            null
        }) ?: shoppingListsApiService.getShoppingListsOptions()
            .recover {
                // A 404 becomes ASK_WHICH_LIST, which is then cached like a server value. Other
                // errors are returned and nothing is cached.
                if ((it as? ApiHttpException)?.code == HttpURLConnection.HTTP_NOT_FOUND) {
                    ResponseResult.Success(PurchaseListOptionType.ASK_WHICH_LIST)
                } else {
                    ResponseResult.Failure(it)
                }
            }
            .onSuccess {
                cachedListOptions = it
            }
    }

    suspend fun removeProductFromShoppingList(
        listId: String,
        productId: String
    ): ResponseResult<Unit> {
        return shoppingListsApiService
            .removeItemFromList(listId, productId)
            .onFailure {
                // When the product is already missing, a summary refresh is queued, but the
                // failure is still returned.
                if (it.isProductNotFound()) {
                    refreshEvents.emit(true)
                }
            }.map {
                getShoppingList(listId, false)
                    .toUnit()
                    .recover {
                        // A 404 on the refetch drops the list's cache entry, and the removal
                        // counts as success.
                        if (it is ApiErrorsException && it.code == 404) {
                            cachedLists.remove(listId)
                            return@recover successUnit()
                        }
                        it.toFailure()
                    }
            }.onSuccess {
                // Queued only after the removal and the refetch (or its recovered 404) both
                // succeed.
                refreshEvents.emit(true)
            }
    }

    suspend fun updateShoppingList(
        id: String,
        name: String,
        items: List<PurchaseListItemUpdate>
    ): ResponseResult<Unit> {
        return shoppingListsApiService
            .updateShoppingList(id, name, items)
            .onSuccess {
                // The service's returned details replace the cache entry directly, without a
                // separate getShoppingList.
                cachedLists[id] = it
            }
            .toUnit()
            .map {
                updateShoppingLists()
            }
    }

    suspend fun updateShoppingLists(): ResponseResult<Unit> {
        return shoppingListsApiService
            .getShoppingLists(null, 100, null)
            .mapCatching {
                it.items.orEmpty().toOptional()
            }
            .onSuccess {
                uiState.value = it
            }
            .recover {
                errorReporter.handleError(it)
                ResponseResult.Success(None)
            }
            .toUnit()
    }

    fun isPromptEnabled(): Boolean {
        return shoppingListsPreferencesDataStore.isAscending
    }

    fun setPromptEnabled(value: Boolean) {
        shoppingListsPreferencesDataStore.isAscending = value
    }

    fun setSortOption(sortOption: ShoppingListsSortOption) {
        shoppingListsPreferencesDataStore.sortOption = sortOption
        // Persisted first, then published, so sortOptionFlow collectors see a value the store
        // already holds.
        sortOptionState.value = sortOption
    }
}
