package pl.velvirix.di

import dv.ParametersHolder
import app.tokens.TokenFactory
import gv.Scope
import pl.velvirix.lib_service.service.products.ProductsApi
import retrofit2.Retrofit
import retrofit2.create

object ProductsApiFactory {
    fun createProductsApi(scope: Scope, parameters: ParametersHolder): ProductsApi {
        // ProductsApi comes from create on the Retrofit qualified as "apiAuthRetrofit".
        return scope.get<Retrofit>(token = TokenFactory.ofName("apiAuthRetrofit")).create<ProductsApi>()
    }
}
