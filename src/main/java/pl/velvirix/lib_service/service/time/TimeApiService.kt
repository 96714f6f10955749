package pl.velvirix.lib_service.service.time

import java.time.Instant
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import zp.b1_2
import zp.g
import zp.k0_2

class TimeApiService (
    private val timeApi: TimeApi,
    private val ioDispatcher: k0_2 = b1_2.b(),
) {

    suspend fun getTime(): ResponseResult<Instant> {
        return g(ioDispatcher) {
            // Only currentTimeValue from the Time body reaches callers, as an Instant.
            timeApi.getTime().toGenericErrorCollectionResponse().map {
                it.currentTimeValue
            }
        }
    }
}
