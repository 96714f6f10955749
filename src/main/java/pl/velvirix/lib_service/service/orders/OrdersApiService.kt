/*
 * Exposes order operations as suspend functions that each switch to ioDispatcher, make one
 * OrdersApi call and turn its response into a ResponseResult. getLastOrder converts through
 * toGenericResponseWithErrors followed by mapApiErrors, while every other method uses
 * toGenericErrorCollectionResponse. The class keeps no state beyond the API and dispatcher it is
 * given, so calls need no particular order.
 */
package pl.velvirix.lib_service.service.orders

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gojuno.koptional.Optional
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.mapApiErrors
import pl.velvirix.lib_service.model.CreateOrder
import pl.velvirix.lib_service.model.LastOrder
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderCancellationReasonBody
import pl.velvirix.lib_service.model.OrderCancellationReasons
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_service.model.OrderStatus
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.model.PaymentMethodsForOrder
import pl.velvirix.lib_service.model.PaymentTransaction
import pl.velvirix.lib_service.model.QueryResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponseWithErrors

/**
 * The dispatcher defaults to Dispatchers.IO but can be replaced through the constructor.
 */
class OrdersApiService(
    private val ordersApi: OrdersApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getLastOrder(): ResponseResult<Optional<LastOrder>> =
        withContext(ioDispatcher) {
            // Unlike the other methods, this result is wrapped in an Optional, and API errors are
            // mapped in a second step after the conversion.
            ordersApi.getLastOrder()
                .toGenericResponseWithErrors()
                .mapApiErrors()
        }

    suspend fun getOrder(orderNumber: String): ResponseResult<Order> =
        withContext(ioDispatcher) {
            // The display profile is fixed to "Android" here and in createOrder.
            ordersApi.getOrder(id = orderNumber, displayProfile = "Android")
                .toGenericErrorCollectionResponse()
        }

    suspend fun getOrders(statuses: List<OrderStatus>?, platform: String?,  pageNumber: Int, pageSize: Int): ResponseResult<QueryResult<OrderHeader>> =
        withContext(ioDispatcher) {
            // Statuses are sent as one comma-separated string of their value fields. For example,
            // two statuses with values "a" and "b" become "a,b". A null list is passed on as null.
            ordersApi.getOrders(statuses?.joinToString(",") { it.value },platform, pageNumber, pageSize)
                .toGenericErrorCollectionResponse()
        }

    suspend fun getPaymentMethodsForOrder(orderNumber: String): ResponseResult<PaymentMethodsForOrder> =
        withContext(ioDispatcher) {
            ordersApi.getPaymentMethods(id = orderNumber)
                .toGenericErrorCollectionResponse()
        }

    suspend fun getPaymentTransaction(orderNumber: String): ResponseResult<PaymentTransaction> =
        withContext(ioDispatcher) {
            ordersApi.getPaymentTransaction(id = orderNumber)
                .toGenericErrorCollectionResponse()
        }

    suspend fun pay(orderNumber: String, request: PayRequestBody): ResponseResult<PaymentTransaction> =
        withContext(ioDispatcher) {
            // The caller's PayRequestBody is passed directly as the request body.
            ordersApi.payOrder(id = orderNumber, payRequestBody = request)
                .toGenericErrorCollectionResponse()
        }

    suspend fun getOrderCancellationReasons(): ResponseResult<OrderCancellationReasons> =
        withContext(ioDispatcher) {
            ordersApi.getOrderCancellationReasons()
                .toGenericErrorCollectionResponse()
        }

    suspend fun cancelOrder(orderNumber: String, reason: String): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            ordersApi.cancelOrder(
                id = orderNumber,
                reasonBody = OrderCancellationReasonBody(reason),
            ).toGenericErrorCollectionResponse()
        }

    suspend fun createOrder(basketId: String, order: CreateOrder): ResponseResult<Order> =
        withContext(ioDispatcher) {
            // basketId is passed as the API's basketToken parameter.
            ordersApi.createOrder(basketToken = basketId, displayProfile = "Android", createOrder = order)
                .toGenericErrorCollectionResponse()
        }
}
