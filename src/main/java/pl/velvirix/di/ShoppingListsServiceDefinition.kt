/*
 * Generates the ShoppingListsApi implementation from the apiAuthRetrofit Retrofit, so shopping
 * list calls go through the same client, base URL and adapters.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApi
import retrofit2.Retrofit

internal object ShoppingListsServiceDefinition {
    fun createShoppingListsService(scope: Scope, parameters: ParametersHolder): ShoppingListsApi {
        val apiAuthRetrofit: Retrofit = scope.get<Retrofit>(Retrofit::class, named("apiAuthRetrofit"), null);
        return apiAuthRetrofit.create(ShoppingListsApi::class.java);
    };
}
