/*
 * Wraps the departments endpoint so callers get a ResponseResult that is computed on a background
 * dispatcher.
 */
package pl.velvirix.lib_service.service.departments

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class DepartmentsApiService(
    private val departmentsApi: DepartmentsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The default null city sends no city filter, and the ErrorCollection network response is
     * converted into the generic result.
     */
    suspend fun getDepartments(city: String? = null): ResponseResult<List<Department>> =
        withContext(ioDispatcher) {
            departmentsApi.getDepartments(city)
                .toGenericErrorCollectionResponse()
        }

}
