/*
 * Wraps ConsentsApi so callers get a ResponseResult instead of a NetworkResponse. The request runs
 * on the injected dispatcher, which is Dispatchers.IO unless the caller passes another, and the
 * raw response is mapped through toGenericErrorCollectionResponse.
 */
package pl.velvirix.lib_service.service.consents

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse

public class ConsentsApiService(
	private val consentsApi: ConsentsApi,
	private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

	public suspend fun getConsents(consentContextCode: String): ResponseResult<List<Consent>> =
		withContext(ioDispatcher) {
			val response = this@ConsentsApiService.consentsApi.getConsents(consentContextCode)
			return@withContext response.toGenericErrorCollectionResponse()
		}
}
