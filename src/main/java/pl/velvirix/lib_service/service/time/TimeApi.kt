/*
 * Retrofit declaration of the server time endpoint, which returns either a Time body or an
 * ErrorCollection error.
 */
package pl.velvirix.lib_service.service.time

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.Time
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.GET

interface TimeApi {

    @GET("api/v1/{shop}/Time")
    suspend fun getTime(): NetworkResponse<Time, ErrorCollection>
}
