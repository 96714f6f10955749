package pl.velvirix.lib_repository

import java.time.Instant
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_service.service.time.TimeApiService

class TimeRepository(private val timeApiService: TimeApiService) {
    /**
     * Each cache is filled only by a successful call and is never cleared. A failure keeps the
     * previous value.
     */
    private var cachedServerTime: Instant? = null
    private var cachedServerTimeDelta: Long? = null

    // Difference between the server clock and the device clock, in milliseconds
    suspend fun getServerTimeDelta(fromCache: Boolean = true): ResponseResult<Long> {
        val cacheServerTimeDelta = cachedServerTimeDelta
        return if (fromCache && cacheServerTimeDelta != null) {
            cacheServerTimeDelta.toSuccess()
        } else {
            // getServerTime is called with its cache off, so the delta is computed from a server
            // time fetched just now.
            getServerTime(fromCache = false)
                .mapCatching { serverTime ->
                    val localInstant = Instant.now().toEpochMilli()
                    // Server millis minus device millis, so a positive value means the server is
                    // ahead. For example, 1000 - 900 = 100.
                    return@mapCatching serverTime.minusMillis(localInstant).toEpochMilli()
                }
                .onSuccess { cachedServerTimeDelta = it }
        }
    }

    suspend fun getServerTime(fromCache: Boolean = true): ResponseResult<Instant> {
        val cached = cachedServerTime
        return if (fromCache && cached != null) {
            cached.toSuccess()
        } else {
            timeApiService.getTime()
                .onSuccess { cachedServerTime = it }
        }
    }
}
