package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ConsentStatusChange
import pl.velvirix.lib_service.model.CreateOrder
import pl.velvirix.lib_service.model.LastOrder
import pl.velvirix.lib_service.model.Order
import pl.velvirix.lib_service.model.OrderHeader
import pl.velvirix.lib_service.model.PayRequestBody
import pl.velvirix.lib_service.service.orders.OrdersApiService
import com.gojuno.koptional.toOptional

/**
 * Keeps in-memory copies of order headers, full orders and the last order, each updated only when
 * a backend call succeeds.
 */
class OrdersRepository(private val ordersApiService: OrdersApiService) {

    /**
     * Filled only by getOrderHeaders. getOrder refreshes orderCache but not this map, so a header
     * stored here still wins over a fresher full order on a cached getOrderHeader call.
     */
    private val orderHeaderCache = mutableMapOf<String, OrderHeader>()
    private val orderCache = mutableMapOf<String, Order>()
    /**
     * Stays null until a non-cached getLastOrder succeeds.
     */
    private var lastOrder: LastOrder? = null

    suspend fun cancelOrder(orderId: String, reason: String) = ordersApiService.cancelOrder(orderId, reason)

    /**
     * The created order is cached under its own id, so a later cached getOrder or getOrderHeader
     * can answer without a request.
     */
    suspend fun createOrder(basketToken: String, consents: List<ConsentStatusChange>, comment: String) =
        ordersApiService.createOrder(basketToken, CreateOrder(consents, comment)).onSuccess { order ->
            orderCache[order.id] = order
        }

    /**
     * Defaults to a backend call; the cached branch never fails, even before anything was fetched.
     */
    suspend fun getLastOrder(allowCache: Boolean = false) =
        if (allowCache) {
            // The cached value may be null; it is wrapped as is
            ResponseResult.Success(lastOrder.toOptional())
        } else {
            ordersApiService.getLastOrder().onSuccess { order ->
                lastOrder = order.toNullable()
            }
        }

    /**
     * Cache is read only when allowCache is true and the id is present; a fetch always overwrites
     * the entry stored under the requested id.
     */
    suspend fun getOrder(id: String, allowCache: Boolean = false) =
        if (allowCache && id in orderCache) {
            ResponseResult.Success(orderCache.getValue(id))
        } else {
            ordersApiService.getOrder(id).onSuccess { order ->
                orderCache[id] = order
            }
        }

    suspend fun getOrderCancellationReasons() = ordersApiService.getOrderCancellationReasons()

    /**
     * This method will call backend
     * only when there is no known cache key (aka order ID) or allowCache is set to false.
     *
     * So if there is a cached order with the same ID it just returns cached order header.
     * */
    suspend fun getOrderHeader(id: String, allowCache: Boolean = true) = when {
        // If allowCache is false then we need to fetch new data...
        !allowCache -> getOrder(id).mapCatching { it.toOrderHeader() }
        // ... otherwise we can check if we have header in cache
        id in orderHeaderCache -> ResponseResult.Success(orderHeaderCache.getValue(id))
        // and if still don't have anything then maybe we have full order
        id in orderCache -> ResponseResult.Success(orderCache.getValue(id).toOrderHeader())
        // otherwise fetch from backend
        else -> getOrder(id).mapCatching { it.toOrderHeader() }
    }

    /**
     * Page size is fixed at 15; a missing item list caches nothing.
     */
    suspend fun getOrderHeaders(page: Int) = ordersApiService.getOrders(null, null, 15, page).onSuccess { orders ->
        orders.items.orEmpty().forEach { order ->
            orderHeaderCache[order.id] = order
        }
    }

    suspend fun getPaymentMethodsForOrder(orderId: String) = ordersApiService.getPaymentMethodsForOrder(orderId)

    suspend fun getPaymentTransaction(orderId: String) = ordersApiService.getPaymentTransaction(orderId)

    suspend fun pay(orderId: String, payRequestBody: PayRequestBody) =
        ordersApiService.pay(orderId, payRequestBody)

    /**
     * Lets getOrderHeader answer from orderCache; the result is not stored in orderHeaderCache.
     */
    private fun Order.toOrderHeader() = OrderHeader(
        id = id,
        number = number,
        createTime = createTime,
        waybillNumber = waybillNumber,
        status = status,
        basketHeader = basketHeader,
        photo = photo,
        isRepaymentViaDotpayPossible = isRepaymentViaDotpayPossible,
        cancellationState = cancellationState,
        documentsUrls = documentsUrls,
        paymentTransaction = paymentTransaction
    )
}
