/*
 * Runs a countdown to the selected features' cutoff while the lifecycle owner is started, and
 * publishes the remaining milliseconds to CheckoutManager on each tick. Each start launches a
 * collector in the owner's lifecycleScope that restarts the countdown whenever the cutoff value
 * changes. Stop and destroy cancel that job and stop the controller.
 */
package pl.velvirix.lifecycle_component

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController

/**
 * Runs the checkout cutoff countdown while the lifecycle owner is started.
 */
class CheckoutCutoffTimer(
    private val checkoutManager: CheckoutManager,
    private val nowProvider: Clock,
    private val countdownTimer: CountdownController
) : DefaultLifecycleObserver {
    private var timerJob: Job? = null
    private var wasCounting = false

    private fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
        countdownTimer.stop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelTimer()
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Cancels any job left from an earlier start, so only one collector drives the controller.
        timerJob?.cancel()
        timerJob = owner.lifecycleScope.launch {
            checkoutManager.selectedFeaturesCutoffFlow.collect {
                // Subtracts now from the cutoff in seconds and converts to milliseconds. For
                // example, a cutoff 90 s ahead gives 90000. A null cutoff, or one at or before
                // now, yields null and takes the else branch.
                val timerDuration = it?.epochSecond?.minus(nowProvider.now().epochSecond)?.times(1000)
                    ?.takeIf { time -> time > 0 }

                if (timerDuration != null) {
                    wasCounting = true
                    checkoutManager.setCutoffTimeRemaining(timerDuration)
                    // The trailing lambda runs when the countdown finishes: it clears the
                    // remaining time and marks the cutoff as passed.
                    countdownTimer.start(timerDuration, onTick = {
                        checkoutManager.setCutoffTimeRemaining(it)
                    }) {
                        wasCounting = false
                        checkoutManager.setCutoffTimeRemaining(null)
                        checkoutManager.markCutoffTimePassed()
                    }
                } else {
                    checkoutManager.setCutoffTimeRemaining(null)
                    countdownTimer.stop()
                    // A cutoff reached while stopped is still marked as passed on the next start.
                    if (wasCounting && it != null) checkoutManager.markCutoffTimePassed()
                    wasCounting = false
                }
            }
        }
    }


    override fun onStop(owner: LifecycleOwner) {
        cancelTimer()

        super.onStop(owner)
    }
}
