package pl.velvirix.di

import dv.ParametersHolder
import gv.Scope
import pl.velvirix.lib_service.service.global_parameters.GlobalParametersApiService

object GlobalParametersRepositoryFactory {
    fun createGlobalParametersRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): GlobalParametersApiService {
        // globalParametersApi is resolved by the constructor parameter's type, not by an explicit
        // class.
        return GlobalParametersApiService(globalParametersApi = scope.get())
    }
}
