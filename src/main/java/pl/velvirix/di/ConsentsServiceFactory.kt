/*
 * Constructs the consents service directly, passing it one dependency that the scope resolves by
 * the constructor's parameter type, with no qualifier.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.consents.ConsentsApiService

internal object ConsentsServiceFactory : (Scope, ParametersHolder) -> ConsentsApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentsApiService {
        return ConsentsApiService(scope.get(null, null))
    }
}
