/*
 * Pushes Unit events into relays, and keeps only the first emission in each one-second window.
 */
package app.extensions

import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

internal fun Relay<Unit>.emitElement() = accept(Unit)

internal fun <T> Observable<T>.throttleMultipleClicks(): Observable<T> =
    throttleFirst(1, TimeUnit.SECONDS)
