/*
 * Adapts ShoppingListsApi into calls that take plain arguments, build the request bodies and hand
 * back ResponseResult values. Each method switches to ioDispatcher with withContext, makes exactly
 * one API call and converts its NetworkResponse. The caller suspends until that conversion
 * returns. Apart from the injected API and dispatcher, the class keeps no state, so it imposes no
 * order on its calls.
 */
package pl.velvirix.lib_service.service.shopping_lists

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CreatePurchaseList
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_service.model.PurchaseListItem
import pl.velvirix.lib_service.model.PurchaseListItemUpdate
import pl.velvirix.lib_service.model.PurchaseListOption
import pl.velvirix.lib_service.model.PurchaseListOptionType
import pl.velvirix.lib_service.model.PurchaseListUpdate
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

/**
 * Every call runs on ioDispatcher, Dispatchers.IO unless another is passed in. Each one turns the
 * NetworkResponse into a ResponseResult with toGenericErrorCollectionResponse, so callers handle a single
 * result type.
 */
class ShoppingListsApiService(private val shoppingListsApi: ShoppingListsApi, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * All three arguments are passed through unchanged, and any that is null is left out of the
     * request rather than replaced by a default here.
     */
    suspend fun getShoppingLists(sort: String?, pageSize: Int?, currentPage: Int?): ResponseResult<QueryResult<CustomerPurchaseListInfo>> = withContext(ioDispatcher) {
        shoppingListsApi.getPurchaseLists(sort, pageSize, currentPage).toGenericErrorCollectionResponse()
    }

    suspend fun getShoppingList(listId: String): ResponseResult<PurchaseListDetails> = withContext(ioDispatcher) {
        shoppingListsApi.getPurchaseList(listId).toGenericErrorCollectionResponse()
    }

    /**
     * The defaults make a bare call possible: createShoppingList("Weekend") sends a
     * CreatePurchaseList with a null parent id and an empty items list.
     */
    suspend fun createShoppingList(
        name: String,
        parentPurchaseListId: String? = null,
        items: List<PurchaseListItemUpdate> = emptyList(),
    ): ResponseResult<CustomerPurchaseListInfo> = withContext(ioDispatcher) {
        shoppingListsApi.createPurchaseList(
            CreatePurchaseList(
                parentPurchaseListId = parentPurchaseListId,
                name = name,
                items = items,
            )
        ).toGenericErrorCollectionResponse()
    }

    /**
     * The list id goes into the body because the PUT path has none. Name and items are always sent
     * together, so a caller changing only the name must still pass the items it wants kept.
     */
    suspend fun updateShoppingList(listId: String, name: String, items: List<PurchaseListItemUpdate>): ResponseResult<PurchaseListDetails> = withContext(ioDispatcher) {
        shoppingListsApi.updatePurchaseList(
            PurchaseListUpdate(
                id = listId,
                name = name,
                items = items,
            )
        ).toGenericErrorCollectionResponse()
    }

    suspend fun deleteShoppingList(listId: String): ResponseResult<Unit> = withContext(ioDispatcher) {
        shoppingListsApi.deletePurchaseList(listId).toGenericErrorCollectionResponse()
    }

    /**
     * The count is not checked here, so zero or negative values reach the server as given. For
     * example, addItemToList("L1", "P9", 3) posts PurchaseListItem(Item("P9", 3)) to list L1.
     */
    suspend fun addItemToList(listId: String, productId: String, count: Int): ResponseResult<Unit> = withContext(ioDispatcher) {
        shoppingListsApi.addPurchaseListItem(
            listId,
            PurchaseListItem(
                PurchaseListItem.Item(productId, count)
            )
        ).toGenericErrorCollectionResponse()
    }

    /**
     * The product is identified only by its id, so a count is not part of removal.
     */
    suspend fun removeItemFromList(listId: String, productId: String): ResponseResult<Unit> = withContext(ioDispatcher) {
        shoppingListsApi.removePurchaseListItem(listId, productId).toGenericErrorCollectionResponse()
    }

    /**
     * Only the optionType of the returned PurchaseListOption is passed on. Callers therefore
     * receive the PurchaseListOptionType itself rather than the wrapper.
     */
    suspend fun getShoppingListsOptions(): ResponseResult<PurchaseListOptionType> = withContext(ioDispatcher) {
        shoppingListsApi.getPurchaseListOptions()
            .toGenericErrorCollectionResponse()
            .mapCatching { it.optionType }
    }

    /**
     * This is the inverse of getShoppingListsOptions: the bare option type is wrapped back into a
     * PurchaseListOption before sending.
     */
    suspend fun changeShoppingListsOptions(optionType: PurchaseListOptionType): ResponseResult<Unit> = withContext(ioDispatcher) {
        shoppingListsApi.updatePurchaseListOptions(PurchaseListOption(optionType)).toGenericErrorCollectionResponse()
    }
}
