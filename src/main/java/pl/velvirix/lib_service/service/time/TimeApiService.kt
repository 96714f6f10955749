/*
 * Fetches the server's current time on the injected dispatcher, which is IO by default, and
 * converts the raw network response into a ResponseResult that carries only an Instant.
 */
package pl.velvirix.lib_service.service.time

import java.time.Instant
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class TimeApiService (
    private val timeApi: TimeApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun getTime(): ResponseResult<Instant> {
        return withContext(ioDispatcher) {
            // mapCatching reads currentTimeValue from the successful Time body, so the caller gets
            // the Instant rather than the whole model.
            timeApi.getTime().toGenericErrorCollectionResponse().mapCatching {
                it.currentTimeValue
            }
        }
    }
}
