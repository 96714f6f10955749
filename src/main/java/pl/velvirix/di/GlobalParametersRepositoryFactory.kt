/*
 * Creates GlobalParametersApiService, whose globalParametersApi argument is resolved from the
 * scope by the type the constructor declares, since no class or qualifier is given.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApiService

object GlobalParametersRepositoryFactory {
    fun createGlobalParametersRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): GlobalParametersApiService {
        return GlobalParametersApiService(globalParametersApi = scope.get())
    }
}
