/*
 * Declares the shopping-list HTTP endpoints as suspend functions in Retrofit's annotation style.
 * Lists can be read as a paged summary or singly by id, and they can be created, replaced as a
 * whole or deleted. Items are added or removed one at a time, and a separate per-customer options
 * object is read and written. Every call returns a NetworkResponse whose second type argument,
 * ErrorCollection, is the error body shape, and Unit is used where the response body carries
 * nothing. ShoppingListsApiService wraps each of these calls.
 */
package pl.velvirix.lib_service.service.shopping_lists

import pl.velvirix.lib_service.model.CreatePurchaseList
import pl.velvirix.lib_service.model.CustomerPurchaseListInfo
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.PurchaseListDetails
import pl.velvirix.lib_service.model.PurchaseListItem
import pl.velvirix.lib_service.model.PurchaseListOption
import pl.velvirix.lib_service.model.PurchaseListUpdate
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShoppingListsApi {
    /**
     * Get shopping lists summaries for customer.
     */
    @GET("api/v1/{shop}/PurchaseLists")
    suspend fun getPurchaseLists(
        @Query("purchaseListsQuery.sort") sort: String?,
        @Query("purchaseListsQuery.pagination.pageSize") pageSize: Int?,
        @Query("purchaseListsQuery.pagination.currentPage") currentPage: Int?,
    ): NetworkResponse<QueryResult<CustomerPurchaseListInfo>, ErrorCollection>

    /**
     * Get specified shopping list.
     */
    @GET("api/v1/{shop}/PurchaseLists/{id}")
    suspend fun getPurchaseList(@Path("id") id: String): NetworkResponse<PurchaseListDetails, ErrorCollection>

    /**
     * Create new shopping list.
     */
    @POST("api/v1/{shop}/PurchaseLists")
    suspend fun createPurchaseList(@Body createPurchaseList: CreatePurchaseList): NetworkResponse<CustomerPurchaseListInfo, ErrorCollection>

    /**
     * Update shopping list.
     */
    @PUT("api/v1/{shop}/PurchaseLists")
    suspend fun updatePurchaseList(@Body updatePurchaseList: PurchaseListUpdate): NetworkResponse<PurchaseListDetails, ErrorCollection>

    /**
     * Delete shopping list.
     */
    @DELETE("api/v1/{shop}/PurchaseLists/{id}")
    suspend fun deletePurchaseList(@Path("id") id: String): NetworkResponse<Unit, ErrorCollection>

    /**
     * Add item to purchase list.
     */
    @POST("api/v1/{shop}/PurchaseLists/{id}/Items")
    suspend fun addPurchaseListItem(
        @Path("id") purchaseListId: String,
        @Body purchaseListItem: PurchaseListItem,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Remove item from purchase list.
     */
    @DELETE("api/v1/{shop}/PurchaseLists/{id}/Items")
    suspend fun removePurchaseListItem(
        @Path("id") purchaseListId: String,
        @Query("productId") productId: String,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Retrieve shopping lists options for customer.
     */
    @GET("api/v1/{shop}/PurchaseLists/Options")
    suspend fun getPurchaseListOptions(): NetworkResponse<PurchaseListOption, ErrorCollection>

    /**
     * Change shopping lists options for customer.
     */
    @PUT("api/v1/{shop}/PurchaseLists/Options")
    suspend fun updatePurchaseListOptions(@Body purchaseListOption: PurchaseListOption): NetworkResponse<Unit, ErrorCollection>
}
