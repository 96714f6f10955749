package pl.velvirix.lifecycle_component

import org.koin.dsl.module
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_ui_common.countdown_timer.CountdownController
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimerImpl

/**
 * The process lifecycle observers App registers at start.
 */
val lifecycleComponentModule = module {
    single { AppForegroundTracker(get()) }
    single { AccountUpdater() }
    single {
        CheckoutCutoffTimer(
            checkoutManager = get(),
            nowProvider = Clock.DEFAULT,
            countdownTimer = CountdownController { start, duration, onTick, onFinish ->
                CountdownTimerImpl(start, duration, onTick, onFinish)
            }
        )
    }
}
