/*
 * Defines suspending calls that fetch a promotion, availability states keyed by string, and a
 * current Instant, each wrapped in a ResponseResult.
 */
package pl.velvirix.lib_promoapi_service

import app.promotion.Promotion
import app.promotion.PromotionProductAvailabilityState
import pl.velvirix.lib_common.util.ResponseResult
import java.time.Instant

interface PromoApiService {

    suspend fun getPromotion(urlId: String): ResponseResult<Promotion>

    /**
     * productIds defaults to null, so callers may leave it out.
     */
    suspend fun getAvailability(
        urlId: String,
        productIds: List<String>? = null,
    ): ResponseResult<Map<String, PromotionProductAvailabilityState>>

    suspend fun getCurrentTime(): ResponseResult<Instant>
}
