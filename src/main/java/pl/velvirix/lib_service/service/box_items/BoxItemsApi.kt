/*
 * Retrofit declaration of the shop-scoped box item endpoints. Each call suspends and returns a
 * NetworkResponse whose error type is ErrorCollection. One POST assigns rolled items. The GETs
 * read the last rolled items grouped by rarity and a customer's rolled items as a list, in
 * detailed form, or for a single product.
 */
package pl.velvirix.lib_service.service.box_items

import pl.velvirix.lib_service.model.ActiveBoxRolledItem
import pl.velvirix.lib_service.model.ActiveBoxRolledItemWithOmnibusDto
import pl.velvirix.lib_service.model.BoxLastRolledItemsByRarity
import pl.velvirix.lib_service.model.CustomerRolledItemsDetailed
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BoxItemsApi {

    /**
     * Retrofit repeats the boxItemRolledResourceId query parameter once per list element, so an
     * empty list sends no such parameter at all.
     */
    @POST("api/v1/{shop}/BoxItems/Customers/Assign")
    suspend fun assignRolledItem(
        @Query("boxItemRolledResourceId") boxItemRolledResourceId: List<String>
    ): NetworkResponse<Unit, ErrorCollection>

    @GET("api/v1/{shop}/BoxItems/Rolled/Last")
    suspend fun getLastRolledItems(
    ): NetworkResponse<List<BoxLastRolledItemsByRarity>, ErrorCollection>

    /**
     * Resource ids travel in a header rather than the query. Retrofit adds one
     * x-box-item-resource-id header per list element, and the next two methods do the same.
     */
    @GET("api/v1/{shop}/BoxItems/Customers/Rolled")
    suspend fun getRolledItems(
        @Header("x-box-item-resource-id") xBoxItemResourceId: List<String>
    ): NetworkResponse<List<ActiveBoxRolledItem>, ErrorCollection>

    @GET("api/v1/{shop}/BoxItems/Customers/Rolled/Detailed")
    suspend fun getRolledDetails(
        @Header("x-box-item-resource-id") xBoxItemResourceId: List<String>
    ): NetworkResponse<CustomerRolledItemsDetailed, ErrorCollection>

    @GET("api/v1/{shop}/BoxItems/Customers/Rolled/{productId}")
    suspend fun getRolledForProduct(
        @Header("x-box-item-resource-id") xBoxItemResourceId: List<String>,
        @Path("productId") productId: String
    ): NetworkResponse<ActiveBoxRolledItemWithOmnibusDto, ErrorCollection>
}
