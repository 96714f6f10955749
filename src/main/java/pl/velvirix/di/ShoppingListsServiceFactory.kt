/*
 * Builds the shopping lists service by hand, and its only constructor dependency is resolved from
 * the scope by type alone, with no qualifier.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.shopping_lists.ShoppingListsApiService

internal object ShoppingListsServiceFactory : (Scope, ParametersHolder) -> ShoppingListsApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListsApiService {
        return ShoppingListsApiService(scope.get(null, null))
    }
}
