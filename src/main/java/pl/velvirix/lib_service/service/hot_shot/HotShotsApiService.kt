/*
 * Wraps HotShotsApi, running the request on ioDispatcher (Dispatchers.IO unless another is
 * injected) and turning its NetworkResponse into a ResponseResult through
 * toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.hot_shot

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

class HotShotsApiService(
    private val hotShotsApi: HotShotsApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    /**
     * commentAmount defaults to 0, so a call that omits it sends commentAmount=0 as the query
     * value.
     */
    suspend fun getHotShot(
        id: String?,
        onlyHeader: Boolean,
        commentAmount: Int = 0
    ): ResponseResult<HotShot> {
        return withContext(ioDispatcher) {
            hotShotsApi.getHotShot(id, onlyHeader, commentAmount)
                .toGenericErrorCollectionResponse()
        }
    }
}
