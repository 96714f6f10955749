/*
 * Resolves BasketApi from the calling Koin scope and wraps it in a new BasketsApiService. Koin
 * fails if no BasketApi is registered.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.basket.BasketApi
import pl.velvirix.lib_service.service.basket.BasketsApiService

internal object BasketServiceProvider {

  fun Scope.createBasketService(parameters: ParametersHolder): BasketsApiService {
    val api = get<BasketApi>()
    return BasketsApiService(api)
  }

}
