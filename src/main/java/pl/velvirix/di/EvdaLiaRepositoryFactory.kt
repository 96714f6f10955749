/*
 * Produces EvdaLiaApiService by resolving EvdaLiaApi from the scope, and each call of the factory
 * makes a new service around whatever instance Koin returns.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApi
import pl.velvirix.lib_service.service.virtual_assistant.EvdaLiaApiService

object EvdaLiaRepositoryFactory {
    fun createEvdaLiaRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): EvdaLiaApiService {
        return EvdaLiaApiService(scope.get(EvdaLiaApi::class))
    }
}
