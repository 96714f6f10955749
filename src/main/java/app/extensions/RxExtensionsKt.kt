package app.extensions

import api.model.ApiError2
import api.model.ApiResult
import api.model.Success
import schedulers.SchedulerProvider
import ul.f_2
import xl.b

internal fun <T> f_2<T>.ioToMainScheduler(): f_2<T> = g(SchedulerProvider.ioToMain())

/**
 * By default success, error and progress are all ignored.
 */
internal fun <T> f_2<ApiResult<T>>.subscribeApiAsyncRequest(
    onSuccess: (T) -> Unit = NoOpConsumer,
    onError: (Throwable) -> Unit = IgnoreErrorHandler,
    onProgressChanged: (Boolean) -> Unit = IgnoreBooleanHandler
): b = this.D { result ->
    onProgressChanged(result.isSuccess)
    // Success with null data throws inside the consumer rather than calling onSuccess.
    when (val status = result.status) {
        is Success -> (result.data ?: throw NullPointerException("Data should not be null")).apply(onSuccess)
        is ApiError2 -> onError(status.throwable)
    }
}
