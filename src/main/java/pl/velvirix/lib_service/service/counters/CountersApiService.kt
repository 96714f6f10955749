/*
 * Wraps CountersApi so the counters request runs on a chosen dispatcher and its NetworkResponse is
 * converted into ResponseResult.
 */
package pl.velvirix.lib_service.service.counters

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CountersQueryResult
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

/**
 * The dispatcher defaults to Dispatchers.IO, but another one can be passed in.
 */
class CountersApiService(private val countersApi: CountersApi, private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend fun getCounters(): ResponseResult<CountersQueryResult> = withContext(ioDispatcher) {
        countersApi.getCounters().toGenericErrorCollectionResponse()
    }
}
