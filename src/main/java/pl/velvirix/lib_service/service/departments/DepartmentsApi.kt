/*
 * Declares the Retrofit endpoint that fetches departments as a list, optionally filtered by city.
 */
package pl.velvirix.lib_service.service.departments

import pl.velvirix.lib_service.model.Department
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface DepartmentsApi {

    /**
     * When city is null, Retrofit leaves the query parameter out of the request.
     */
    @GET("api/v1/{shop}/Departments")
    suspend fun getDepartments(
        @Query("city") city: String?
    ): NetworkResponse<List<Department>, ErrorCollection>

}
