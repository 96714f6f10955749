/*
 * Wraps SalesforceApi so callers get a ResponseResult<Unit>. The request runs on the injected
 * dispatcher, which is Dispatchers.IO by default, and shared helpers convert the raw network
 * response while dropping any success payload.
 */
package pl.velvirix.lib_service.salesforce

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.salesforce.model.KeyEvent
import pl.velvirix.lib_service.util.toGenericResponseWithErrors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesforceApiService(
    private val salesforceApi: SalesforceApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun sendEvents(events: List<KeyEvent>): ResponseResult<Unit> = withContext(ioDispatcher) {
            salesforceApi.sendEvents(events).toGenericResponseWithErrors().toUnit()
    }

}
