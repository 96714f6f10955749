/*
 * Declares the Retrofit endpoints for a shop's orders: listing and reading orders, the last order,
 * creating one from a basket, cancelling with a reason, and paying. Creation and the three payment
 * calls use v2 paths, and the rest use v1. Every call suspends and returns a NetworkResponse whose
 * error side is an ErrorCollection. Both payOrder and getPaymentTransaction return a
 * PaymentTransaction for the order id, and getOrderCancellationReasons lists the reasons that can
 * be used when building the cancelOrder body.
 */
package pl.velvirix.lib_service.service.orders

import pl.velvirix.lib_service.model.CreateOrder
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.LastOrder
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderCancellationReasonBody
import pl.velvirix.lib_service.model.OrderCancellationReasons
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodsForOrder
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrdersApi {

    /**
     * statusIds is a single string, so the caller has to join several ids itself; Retrofit leaves
     * out any null argument.
     */
    @GET("api/v1/{shop}/Orders")
    suspend fun getOrders(
        @Query("orderQuery.criteria.statusIds") orderQueryCriteriaStatusIds: String?,
        @Query("orderQuery.sort") orderQuerySort: String?,
        @Query("orderQuery.pagination.pageSize") orderQueryPaginationPageSize: Int?,
        @Query("orderQuery.pagination.currentPage") orderQueryPaginationCurrentPage: Int?,
    ): NetworkResponse<QueryResult<OrderHeader>, ErrorCollection>


    @GET("api/v1/{shop}/Orders/{id}")
    suspend fun getOrder(
        @Path("id") id: String,
        @Query("displayProfile") displayProfile: String?,
    ) : NetworkResponse<Order, ErrorCollection>

    @GET("api/v1/{shop}/Orders/LastOrder")
    suspend fun getLastOrder(
    ) : NetworkResponse<LastOrder, ErrorCollection>

    /**
     * basketToken and displayProfile go in the query string and the order details go in the
     * request body; a null token or profile is left out of the URL.
     */
    @POST("api/v2/{shop}/Orders")
    suspend fun createOrder(
        @Query("basketToken") basketToken: String?,
        @Query("displayProfile") displayProfile: String?,
        @Body createOrder: CreateOrder
    ): NetworkResponse<Order, ErrorCollection>

    /**
     * Success carries no body (Unit), so callers learn only whether the cancellation went through.
     */
    @POST("api/v1/{shop}/Orders/{id}/Status/Cancellation")
    suspend fun cancelOrder(
        @Path("id") id: String,
        @Body reasonBody: OrderCancellationReasonBody
    ): NetworkResponse<Unit, ErrorCollection>

    @GET("api/v1/{shop}/Orders/Cancellation/Reasons")
    suspend fun getOrderCancellationReasons(): NetworkResponse<OrderCancellationReasons, ErrorCollection>

    @GET("api/v2/{shop}/Orders/{id}/PaymentMethods")
    suspend fun getPaymentMethods(
        @Path("id") id: String,
    ) : NetworkResponse<PaymentMethodsForOrder, ErrorCollection>

    /**
     * Uses PUT rather than POST and returns the same PaymentTransaction type that
     * getPaymentTransaction reads for this id.
     */
    @PUT("api/v2/{shop}/Orders/{id}/Pay")
    suspend fun payOrder(
        @Path("id") id: String,
        @Body payRequestBody: PayRequestBody
    ): NetworkResponse<PaymentTransaction, ErrorCollection>

    @GET("api/v2/{shop}/Orders/{id}/PaymentTransaction")
    suspend fun getPaymentTransaction(
        @Path("id") id: String,
    ): NetworkResponse<PaymentTransaction, ErrorCollection>
}
