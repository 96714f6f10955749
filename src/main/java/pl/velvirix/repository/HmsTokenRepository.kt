/*
 * Fetches the HMS push token for the app ID read from the AppGallery Connect config, on the given
 * dispatcher (IO by default). Errors become Failure results, except cancellation, which is
 * rethrown, and an empty token becomes an EmptyHmsTokenException failure.
 */
package pl.velvirix.repository

import android.content.Context
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.StringValueSource
import timber.log.Timber

class HmsTokenRepository(
    private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : StringValueSource {
    /**
     * Read once at construction, so every token request reuses the same app ID.
     */
    private val appId: String? = AGConnectServicesConfig.fromContext(context).getString("client/app_id")

    /**
     * withContext moves the blocking getToken call off the caller's thread.
     */
    override suspend fun provideString(): ResponseResult<String> = withContext(coroutineDispatcher) {
        val result: ResponseResult<String> = try {
            ResponseResult.Success(
                value = HmsInstanceId
                    .getInstance(context)
                    .getToken(appId, "HCM")
            )
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
        // Cancellation has to propagate instead of ending up as a failure result
        if (result is ResponseResult.Failure && result.exception is CancellationException) {
            throw result.exception
        }
        when (result) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            is ResponseResult.Success -> try {
                val token = result.value
                Timber.e("Hms token = $token")
                // An empty token is turned into a failure so callers never receive a blank
                // Success.
                if (token.isEmpty()) ResponseResult.Failure(EmptyHmsTokenException()) else ResponseResult.Success(token)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }
}
