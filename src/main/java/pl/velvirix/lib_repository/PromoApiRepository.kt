/*
 * Measures and caches how far the promo API's clock is from the local clock. Price and promotion
 * lookups are passed straight to the service.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_promoapi_service.PromoApiService
import pl.velvirix.lib_promoapi_service.PromoApiTimeError

class PromoApiRepository(
    private val promoApiService: PromoApiService,
    private val errorReporter: ErrorHandler,
    private val nowProvider: Clock,
) {
    private var cachedTimeDelta: Long? = null

    /**
     * The delta is server time minus local time in ms: server 10_500 and local 10_000 give 500.
     * Only successful measurements are cached, and fromCache = false forces a new request that
     * overwrites the cache.
     */
    suspend fun fetchTimeDelta(fromCache: Boolean = true): ResponseResult<Long> {
        // Copied into a local value so the null check smart-casts.
        val cachedTimeDelta = cachedTimeDelta
        return if (fromCache && cachedTimeDelta != null) {
            ResponseResult.Success(cachedTimeDelta)
        } else {
            promoApiService.getCurrentTime().mapCatching {
                (it.toEpochMilli() - nowProvider.now().toEpochMilli())
                    .also { this@PromoApiRepository.cachedTimeDelta = it }
            }.recover {
                // A time error is reported and yields 0 without being cached, so the next call
                // retries; any other failure is returned unchanged.
                if (it is PromoApiTimeError) {
                    errorReporter.handleError(it)
                    // a promo API time error is treated as "no delta" (0 ms)
                    ResponseResult.Success(0L)
                } else {
                    ResponseResult.Failure(it)
                }
            }
        }
    }

    suspend fun fetchProductPrices(urlId: String, productIds: List<String>? = null) =
        promoApiService.getAvailability(urlId, productIds)

    suspend fun fetchUrlData(urlId: String) = promoApiService.getPromotion(urlId)
}
