/*
 * safeInvoke reports any Exception and returns null. Both timers complete at once if
 * currentInstant is after endInstant, and otherwise after the remaining time.
 */
package pl.velvirix.ui.common.util

import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import pl.velvirix.common.interval
import pl.velvirix.networking.error.report

@SuppressWarnings("TooGenericExceptionCaught")
fun <T> safeInvoke(block: () -> T): T? = try {
    block.invoke()
} catch (exception: Exception) {
    report(exception)

    null
}

suspend fun startIntervalTimer(
    currentInstant: Instant,
    endInstant: Instant,
    onTick: (remaining: Long) -> Unit,
    onTimerCompleted: () -> Unit
) {
    val isTimeUp = currentInstant.isAfter(endInstant)
    if (isTimeUp) {
        onTimerCompleted()
    } else {
        // The result's epoch millis is the gap: end 10_000 and current 6_500 give 3_500, so 3
        // whole seconds and 500 ms as interval's first argument.
        val timeDiffInMs = endInstant.minusMillis(currentInstant.toEpochMilli()).toEpochMilli()
        var totalSeconds = timeDiffInMs / 1000L

        interval(timeDiffInMs - totalSeconds * 1000L, 1000L)
            .map {
                // Post-decrement emits the old value, so with 3 seconds the flow yields 3, 2 and 1
                // to onTick, then 0 to onTimerCompleted, and takeWhile then ends it.
                totalSeconds--
            }
            .onEach {
                if (it <= 0L) {
                    onTimerCompleted()
                } else {
                    onTick(it)
                }
            }
            .takeWhile { it > 0L }
            .catch { report(it) }
            .collect()
    }
}

suspend fun startTimer(currentInstant: Instant, endInstant: Instant, onTimerCompleted: () -> Unit) {
    val isTimeUp = currentInstant.isAfter(endInstant)
    if (isTimeUp) {
        onTimerCompleted()
    } else {
        val timeDiffInMs = endInstant.minusMillis(currentInstant.toEpochMilli()).toEpochMilli()
        delay(timeDiffInMs)
        onTimerCompleted()
    }
}
