package pl.velvirix.di

import dv.ParametersHolder
import gv.Scope
import pl.velvirix.lib_service.service.departments.DepartmentsApi
import pl.velvirix.lib_service.service.departments.DepartmentsApiService

object DepartmentsRepositoryFactory {
    fun createDepartmentsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DepartmentsApiService {
        // DepartmentsApi is resolved by class from the scope and handed to the service.
        return DepartmentsApiService(scope.get(DepartmentsApi::class))
    }
}
