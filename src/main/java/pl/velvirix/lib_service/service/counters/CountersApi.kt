/*
 * Declares a Retrofit suspend endpoint that fetches counters, returning either a
 * CountersQueryResult or an ErrorCollection wrapped in NetworkResponse.
 */
package pl.velvirix.lib_service.service.counters

import pl.velvirix.lib_service.model.CountersQueryResult
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service_common.NetworkResponse

import retrofit2.http.GET

interface CountersApi {
    @GET("api/v1/{shop}/Counters")
    suspend fun getCounters(): NetworkResponse<CountersQueryResult, ErrorCollection>

}
