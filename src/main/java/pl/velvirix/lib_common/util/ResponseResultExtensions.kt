package pl.velvirix.lib_common.util

import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ApiNetworkException

/**
 * ApiHttpException and ApiNetworkException stay failures. Any other throwable becomes
 * Success(ua.a_2.b).
 */
suspend fun <T> ResponseResult<ua.b<T>>.mapApiErrors(): ResponseResult<ua.b<T>> {
    return this
        .recover { throwable ->
            when (throwable) {
                is ApiHttpException,
                is ApiNetworkException,
                -> ResponseResult.Failure(throwable)

                else -> ResponseResult.Success(ua.a_2.b)
            }
        }
}
