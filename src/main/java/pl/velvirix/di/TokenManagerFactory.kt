/*
 * Creates TokenApiService directly, and its single constructor dependency is resolved from the
 * scope by type, without a qualifier.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.token.TokenApiService

internal object TokenManagerFactory : (Scope, ParametersHolder) -> TokenApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenApiService {
        return TokenApiService(scope.get(null, null))
    }
}
