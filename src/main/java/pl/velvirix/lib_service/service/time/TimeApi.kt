package pl.velvirix.lib_service.service.time

import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.Time
import pl.velvirix.lib_service_common.NetworkResponse
import v00.f_2

interface TimeApi {

    /**
     * Unlike the token endpoints, this path carries the api/v1 prefix.
     */
    @f_2("api/v1/{shop}/Time")
    suspend fun getTime(): NetworkResponse<Time, ErrorCollection>
}
