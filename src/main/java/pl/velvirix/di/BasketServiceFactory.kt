/*
 * Creates the basket API on demand by taking the Retrofit bound to "apiAuthRetrofit" from the
 * scope and letting it generate the interface implementation.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.basket.BasketApi
import retrofit2.Retrofit

internal object BasketServiceFactory : (Scope, ParametersHolder) -> BasketApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BasketApi {
        return scope.get<Retrofit>(named("apiAuthRetrofit"), null).create(BasketApi::class.java)
    }
}
