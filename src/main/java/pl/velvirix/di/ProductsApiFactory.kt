/*
 * Produces the ProductsApi proxy from the apiAuthRetrofit Retrofit, which reads each interface
 * method's annotations to build its requests.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.products.ProductsApi
import retrofit2.Retrofit
import retrofit2.create

object ProductsApiFactory {
    fun createProductsApi(scope: Scope, parameters: ParametersHolder): ProductsApi {
        return scope.get<Retrofit>(qualifier = named("apiAuthRetrofit")).create<ProductsApi>()
    }
}
