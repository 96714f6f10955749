/*
 * Builds a DepartmentsApiService each time it is invoked, passing it the DepartmentsApi that the
 * scope resolves by class, and a missing definition makes the lookup throw.
 */
package pl.velvirix.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pl.velvirix.lib_service.service.departments.DepartmentsApi
import pl.velvirix.lib_service.service.departments.DepartmentsApiService

object DepartmentsRepositoryFactory {
    fun createDepartmentsRepository(
        scope: Scope,
        parameters: ParametersHolder
    ): DepartmentsApiService {
        return DepartmentsApiService(scope.get(DepartmentsApi::class))
    }
}
