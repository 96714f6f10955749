/*
 * Starts the interval timer for the inspiration countdown, using endOfInspirationLayoutUpdatbeAt
 * as the start and endOfInspirationCountdownTime as the end. On each tick, TimerTickHandler
 * updates the model's toolbar countdown, and when the timer finishes, TimerFinishHandler resets
 * it.
 */
package pl.velvirix.ui.feature.products.viewmodels

import java.time.Instant
import pl.velvirix.ui.common.util.startIntervalTimer

private suspend fun startTimerCoroutine(
    model: InspirationProductsViewModel,
    endOfInspirationCountdownTime: Instant?,
    endOfInspirationLayoutUpdatbeAt: Instant?
) {
    startIntervalTimer(
        timerStartDateTime = endOfInspirationLayoutUpdatbeAt,
        countdownTimerEndDateTime = endOfInspirationCountdownTime,
        onTick = TimerTickHandler(model),
        onFinish = TimerFinishHandler(model)
    )
}
