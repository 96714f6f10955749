/*
 * Works on results holding an Optional; through recover, a Success keeps its value and only the
 * failure branch is examined, so callers end with a value, None, or an API error.
 */
package pl.velvirix.lib_common.util

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ApiNetworkException

/**
 * ApiHttpException and ApiNetworkException stay failures. Any other throwable becomes
 * Success(None).
 */
suspend fun <T : Any> ResponseResult<Optional<T>>.mapApiErrors(): ResponseResult<Optional<T>> {
    return this
        .recover { throwable ->
            when (throwable) {
                is ApiHttpException,
                is ApiNetworkException,
                -> ResponseResult.Failure(throwable)

                else -> ResponseResult.Success(None)
            }
        }
}
