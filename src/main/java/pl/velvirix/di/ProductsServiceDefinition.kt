/*
 * Creates a ProductsApiService2 from the unqualified ProductsApi in the Koin scope, with the
 * passed parameters left unused.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.products.ProductsApi
import pl.velvirix.lib_service.service.products.ProductsApiService2

internal object ProductsServiceDefinition {
    fun createProductsService(scope: Scope, parameters: ParametersHolder): ProductsApiService2 {
        val productsApi: ProductsApi = scope.get<ProductsApi>(ProductsApi::class, null, null);
        return ProductsApiService2(productsApi);
    };
}
