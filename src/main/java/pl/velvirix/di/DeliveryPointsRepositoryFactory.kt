/*
 * Creates DeliveryPointsApiService from two scope lookups: the delivery points API, resolved by
 * the constructor parameter's type, and the Moshi instance named apiMoshi.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApiService

object DeliveryPointsRepositoryFactory {
    fun createDeliveryPointsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DeliveryPointsApiService {
        // This is the same named Moshi that ErrorInterceptor is given.
        return DeliveryPointsApiService(
            deliveryPointsApi = scope.get(),
            moshi = scope.get(qualifier = named("apiMoshi"))
        )
    }
}
