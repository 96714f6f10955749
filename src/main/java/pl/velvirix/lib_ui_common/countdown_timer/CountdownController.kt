/*
 * Runs a countdown through timers built by the injected factory, which receives total millis, tick
 * interval, tick callback and finish callback. Each start cancels the previous timer before
 * replacing it.
 */
package pl.velvirix.lib_ui_common.countdown_timer

class CountdownController(
    private val timerFactory: (Long, Long, (Long) -> Unit, () -> Unit) -> CancellableTimer
) {

    private var timer: CancellableTimer? = null

    fun start(
        millis: Long,
        tickIntervalMillis: Long = 1000,
        onTick: (Long) -> Unit,
        onFinish: () -> Unit,
    ) {
        // A zero or negative duration finishes at once with no tick; start(0) only calls onFinish.
        if (millis <= 0) {
            stop()
            onFinish.invoke()
            return
        }

        // Reports the full duration straight away, so start(5000) ticks 5000 before the timer
        // exists.
        onTick.invoke(millis)

        cancelTimer()
        timer = timerFactory(millis, tickIntervalMillis, onTick, onFinish).apply {
            start()
        }
    }

    fun stop() {
        cancelTimer()
        timer = null
    }

    /**
     * Only cancels, so the field still holds the old timer.
     */
    fun cancelTimer() {
        timer?.cancel()
    }

}
