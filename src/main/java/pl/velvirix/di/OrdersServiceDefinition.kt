/*
 * Builds an OrdersApiService around the default OrdersApi binding; Koin throws if the scope holds
 * no such definition.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.orders.OrdersApi
import pl.velvirix.lib_service.service.orders.OrdersApiService

internal object OrdersServiceDefinition {
    fun createOrdersService(scope: Scope, parameters: ParametersHolder): OrdersApiService {
        val ordersApi: OrdersApi = scope.get<OrdersApi>(OrdersApi::class, null, null);
        return OrdersApiService(ordersApi);
    };
}
