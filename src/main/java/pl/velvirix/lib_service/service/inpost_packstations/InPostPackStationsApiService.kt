/*
 * Wraps InPostPackStationsApi for callers: each method moves to ioDispatcher, calls one endpoint
 * and maps its NetworkResponse to a ResponseResult with toGenericErrorCollectionResponse. The list
 * call yields InPostPackStationHeader items, while getPackStation yields a full InPostPackStation.
 */
package pl.velvirix.lib_service.service.inpost_packstations

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.InPostPackStation
import pl.velvirix.lib_service.model.InPostPackStationHeader
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class InPostPackStationsApiService(
    private val inPostPackStationsApi: InPostPackStationsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun getPackStation(packStationId: String?): ResponseResult<InPostPackStation> {
        return withContext(ioDispatcher) {
            inPostPackStationsApi.getPackStation(packStationId)
                .toGenericErrorCollectionResponse()
        }
    }

    /**
     * cityId and provinceId pass through unchanged, so any null filter is simply left out of the
     * request.
     */
    suspend fun getPackStations(cityId: String?, provinceId: String?): ResponseResult<List<InPostPackStationHeader>> {
        return withContext(ioDispatcher) {
            inPostPackStationsApi.getPackStations(cityId, provinceId)
                .toGenericErrorCollectionResponse()
        }
    }
}
