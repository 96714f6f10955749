package pl.velvirix.lib_ui_common.countdown_timer

import android.os.CountDownTimer

internal class CountdownTimerImpl(
    private val from: Long,
    private val tickInterval: Long,
    private val onTick: (Long) -> Unit,
    private val onFinish: () -> Unit
): CancellableTimer {

    private var remainingMillis = 0L

    private val countDownTimer = object : CountDownTimer(from, tickInterval) {
        override fun onFinish() {
            // Forces a final 0 tick, since fixed steps may not land exactly on zero.
            remainingMillis = 0
            onTick.invoke(remainingMillis)
            onFinish.invoke()
        }
        // Remaining time is taken from millisUntilFinished rather than counted down by fixed steps
        override fun onTick(millisUntilFinished: Long) {
            // Each tick reports the real time left, as given by the platform timer.
            remainingMillis = millisUntilFinished
            onTick.invoke(remainingMillis)
        }
    }

    override fun start() {
        // Reset so that a restart counts again from the full duration.
        remainingMillis = from
        onTick(remainingMillis)
        countDownTimer.start()
    }

    override fun cancel() {
        countDownTimer.cancel()
    }

}
