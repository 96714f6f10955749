package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.delivery_points.DeliveryPointsApiService

object DeliveryPointsRepositoryFactory {
    fun createDeliveryPointsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DeliveryPointsApiService {
        // Moshi is the one named "apiMoshi", which ErrorInterceptor also gets; the API is resolved
        // by type.
        return DeliveryPointsApiService(
            deliveryPointsApi = scope.get(),
            moshi = scope.get(token = TokenFactory.ofName("apiMoshi"))
        )
    }
}
