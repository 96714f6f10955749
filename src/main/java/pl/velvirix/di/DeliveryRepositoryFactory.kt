/*
 * Wraps the DeliveryApi resolved from the Koin scope in a new DeliveryApiService on each call of
 * this factory.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.delivery.DeliveryApi
import pl.velvirix.lib_service.service.delivery.DeliveryApiService

object DeliveryRepositoryFactory {
    fun createDeliveryRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DeliveryApiService {
        return DeliveryApiService(scope.get(DeliveryApi::class))
    }
}
