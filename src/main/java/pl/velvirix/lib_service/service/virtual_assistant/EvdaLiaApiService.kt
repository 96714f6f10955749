/*
 * Runs each EvdaLiaApi call on the given dispatcher, IO by default, and maps its NetworkResponse
 * through toDefaultResponseResult into a ResponseResult, so callers see one result type instead of
 * the network wrapper.
 */
package pl.velvirix.lib_service.service.virtual_assistant

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.ProductWithRelatedConfigurator
import pl.velvirix.lib_service.model.SendEmailRecommendationRequest
import pl.velvirix.lib_service_common.util.toDefaultResponseResult

/**
 * The internal constructor keeps construction inside this module, where the internal EvdaLiaApi is
 * visible.
 */
class EvdaLiaApiService internal constructor(
    private val evdaLiaApi: EvdaLiaApi,
    private val coroutineDispatcher: CoroutineDispatcher =
        Dispatchers.IO,
) {

    suspend fun getProducts(
        productIds: List<String>,
    ): ResponseResult<List<ProductWithRelatedConfigurator>> = withContext(coroutineDispatcher) {
        evdaLiaApi.getProducts(productIds).toDefaultResponseResult()
    }

    suspend fun sendEmailRecommendation(
        emailRequest: SendEmailRecommendationRequest,
    ): ResponseResult<Unit> = withContext(coroutineDispatcher) {
        // The Unit result only reports whether the request succeeded.
        evdaLiaApi.sendEmailRecommendation(emailRequest).toDefaultResponseResult()
    }
}
