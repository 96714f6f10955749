/*
 * Constructs the time service with one dependency that the scope resolves from the constructor's
 * parameter type, using no qualifier.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.time.TimeApiService

internal object TimeServiceFactory : (Scope, ParametersHolder) -> TimeApiService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeApiService {
        return TimeApiService(scope.get(null, null))
    }
}
