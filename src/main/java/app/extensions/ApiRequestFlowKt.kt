/*
 * Wraps RxJava Singles into request flows that emit Loading first, then Success with the value or
 * ApiError carrying the failure, and reports progress through a Boolean callback.
 */
package app.extensions

import io.reactivex.Observable
import io.reactivex.Single
import api.model.ApiError
import api.model.ApiResult
import api.model.Loading
import api.model.Success

internal fun <T> Single<ApiResult<T>>.addDefaultAsyncRequestFlowStates(): Observable<ApiResult<T>> =
    toObservable()
        .startWith(ApiResult<T>(Loading))
        .onErrorReturn { ApiResult<T>(ApiError(it)) }

internal fun <T> Single<T>.asApiAsyncRequest(): Observable<ApiResult<T>> =
    map { ApiResult<T>(Success, it) }
        .addDefaultAsyncRequestFlowStates()
        .ioToMainScheduler()

internal fun <T> Single<T>.doOnProgressChanged(action: (Boolean) -> Unit): Single<T> =
    this
        .doOnSubscribe { action.invoke(true) }
        .doOnError { action.invoke(false) }
        .doOnSuccess { action.invoke(false) }
