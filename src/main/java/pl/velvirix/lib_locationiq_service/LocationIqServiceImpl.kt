/*
 * Implements SearchLocationService by calling LocationIqApi with the stored access token and
 * turning its NetworkResponse into a ResponseResult through toDefaultResponseResult.
 */
package pl.velvirix.lib_locationiq_service

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_locationiq_service.model.SearchLocation
import pl.velvirix.lib_service_common.util.toDefaultResponseResult

class LocationIqServiceImpl(
    private val locationIqApi: LocationIqApi,
    private val accessToken: String,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : SearchLocationService {

    /**
     * Both the request and the conversion run on the injected dispatcher, which is Dispatchers.IO
     * by default.
     */
    override suspend fun searchLocations(query: String): ResponseResult<List<SearchLocation>> =
        withContext(coroutineDispatcher) {
            locationIqApi.getSearchLocations(accessToken, query).toDefaultResponseResult()
        }

}
