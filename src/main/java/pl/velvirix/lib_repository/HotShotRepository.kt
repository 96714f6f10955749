/*
 * Serves the current promotional hot shot and caches the last fetched result in a state flow,
 * which observers collect through hotShotFlow. getHotShot returns the cached shot only when the
 * caller asks for the cache and the shot's promotion has not yet ended. In every other case it
 * calls fetchHotShotFromServer. That method maps a suspended or inactive shot to None, publishes
 * successful results to the state, and retries HTTP 500 failures recursively after a fixed pause.
 * reset empties the cache, so the next cached lookup goes back to the server.
 */
package pl.velvirix.lib_repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.HotShot
import pl.velvirix.lib_service.service.hot_shot.HotShotsApiService

class HotShotRepository(
    private val hotShotsApiService: HotShotsApiService,
    private val hotShotFetchRetryCount: Int,
    private val hotShotFetchRetryTimeout: Long,
    private val nowProvider: Clock,
) {

    /**
     * Starts as None. It becomes None again after reset, or when the server returns a suspended or
     * inactive shot, and it is only updated by a successful fetch.
     */
    private val hotShotState = MutableStateFlow<Optional<HotShot>>(None)
    val hotShotFlow: Flow<Optional<HotShot>> = hotShotState

    fun reset() {
        hotShotState.value = None
    }

    suspend fun getHotShot(
        id: String = CURRENT_ID,
        getFromCache: Boolean = false
    ): ResponseResult<Optional<HotShot>> {
        // A cached value is returned only if it is a Some whose promotionEnd is strictly after
        // now. A cached None or an expired shot always causes a fetch. For example, a promotion
        // ending exactly at the current instant is not after now, so it is refetched.
        return if (getFromCache) {
            val state = hotShotState.value

            if (state is Some) {
                val shot = state.value
                val promotionEndDate = shot.promotionEnd

                if (promotionEndDate.isAfter(nowProvider.now())) {
                    ResponseResult.Success(state)
                } else {
                    fetchHotShotFromServer(id, hotShotFetchRetryCount)
                }
            } else {
                fetchHotShotFromServer(id, hotShotFetchRetryCount)
            }
        } else {
            fetchHotShotFromServer(id, hotShotFetchRetryCount)
        }
    }

    private suspend fun fetchHotShotFromServer(
        id: String,
        retryCount: Int,
    ): ResponseResult<Optional<HotShot>> {
        var lastOrderResponse = when (val hotShotResponse = hotShotsApiService.getHotShot(id, false)) {

            is ResponseResult.Success -> {
                // A CancellationException is rethrown so that cancelling the coroutine is not
                // turned into a Failure result.
                try {
                    val shot = hotShotResponse.value
                    ResponseResult.Success(
                        if (shot.isSuspended || !shot.isActive) {
                            None
                        } else {
                            Some(shot)
                        }
                    )
                } catch (e: Exception) {
                    if (e is CancellationException) {
                        throw e
                    }
                    ResponseResult.Failure(e)
                }
            }

            is ResponseResult.Failure -> ResponseResult.Failure(hotShotResponse.exception)
        }

        // A failure leaves the previously cached value untouched. Only success overwrites the
        // state, including with None.
        lastOrderResponse = when (lastOrderResponse) {
            is ResponseResult.Success -> {
                try {
                    hotShotState.value = lastOrderResponse.value
                    ResponseResult.Success(lastOrderResponse.value)
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

            is ResponseResult.Failure -> ResponseResult.Failure(
                lastOrderResponse.exception
            )
        }

        return when (lastOrderResponse) {
            is ResponseResult.Success -> ResponseResult.Success(lastOrderResponse.value)
            is ResponseResult.Failure -> {
                val e = lastOrderResponse.exception
                // Only server errors (HTTP 500) are retried, after a fixed pause
                if (retryCount > 0 && e is ApiErrorsException && e.code == 500) {
                    try {
                        // Each retry passes retryCount minus one. With a count of 2, at most three
                        // requests are made, separated by two waits of hotShotFetchRetryTimeout
                        // milliseconds.
                        delay(hotShotFetchRetryTimeout)
                        fetchHotShotFromServer(id, retryCount - 1)
                    } catch (e: Exception) {
                        // A cancellation during the pause or the nested fetch is rethrown, which
                        // stops any further retries.
                        if (e is CancellationException) {
                            throw e
                        }
                        ResponseResult.Failure(e)
                    }
                } else {
                    ResponseResult.Failure(e)
                }
            }
        }
    }

    companion object {
        /**
         * The id sent to the API when callers of getHotShot pass none.
         */
        const val CURRENT_ID = "Current"
    }
}
