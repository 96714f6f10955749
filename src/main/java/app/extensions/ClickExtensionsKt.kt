package app.extensions

import gj.d_2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal fun d_2<Unit>.emitElement() = accept(Unit)

/**
 * Passes the first click and drops any others within the next second.
 */
internal fun <T> Observable<T>.throttleMultipleClicks(): Observable<T> =
    throttleFirst(1, TimeUnit.SECONDS)
