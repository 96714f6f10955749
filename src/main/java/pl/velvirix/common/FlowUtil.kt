/*
 * Composable helpers that collect a flow inside a LaunchedEffect tied to the caller's composition,
 * plus a cold ticker flow. Each collectAsEffect launches collection once when it enters
 * composition and cancels when it leaves. The SharedFlow variant runs an initial callback before
 * the first value.
 */
package pl.velvirix.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.EmptyCoroutineContext

@SuppressLint("ComposableNaming")
@Composable
infix fun <T> Flow<T>.collectAsEffect(block: (T) -> Unit) {
    // The Unit key means recomposition never restarts collection, so a changed block lambda is not
    // picked up.
    LaunchedEffect(Unit) {
        onEach(block).flowOn(EmptyCoroutineContext).launchIn(this)
    }
}

@SuppressLint("ComposableNaming")
@Composable
fun <T> SharedFlow<T>.collectAsEffect(
    initial: () -> Unit = {},
    block: (T) -> Unit
) {
    LaunchedEffect(Unit) {
        onStart { initial() }
            .onEach(block)
            .launchIn(this)
    }
}

fun interval(
    initialDelay: Long,
    period: Long
): Flow<Unit> = flow {
    delay(initialDelay)
    emit(Unit)
    // Never completes on its own and emits until the collector cancels; with initialDelay 100 and
    // period 50 the ticks come at about 100, 150 and 200 ms.
    while (true) {
        delay(period)
        emit(Unit)
    }
}
