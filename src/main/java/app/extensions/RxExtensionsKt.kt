/*
 * Rx helpers for API calls. One runs work on the io scheduler and delivers results on the main
 * thread. The other unpacks each ApiResult into success, error and progress callbacks.
 */
package app.extensions

import api.model.ApiError
import api.model.ApiResult
import api.model.Loading
import api.model.Success
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal fun <T> Observable<T>.ioToMainScheduler(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

internal fun <T> Observable<ApiResult<T>>.subscribeApiAsyncRequest(
    onSuccess: (T) -> Unit = NoOpConsumer,
    onError: (Throwable) -> Unit = IgnoreErrorHandler,
    onProgressChanged: (Boolean) -> Unit = IgnoreBooleanHandler
): Disposable = this.subscribe { result ->
    onProgressChanged(result.isLoading)
    // isLoading is reported before each branch; a Success with null data throws instead of calling
    // onSuccess, and Loading does nothing more.
    when (val status = result.status) {
        is Success -> (result.data ?: throw NullPointerException("Data should not be null")).apply(onSuccess)
        is ApiError -> onError(status.throwable)
        Loading -> Unit
    }
}
