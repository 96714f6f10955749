/*
 * Runs startIntervalTimer between start and end, ignoring ticks via NoOpLongAction, and passes
 * CancelPromotionTimer as onEnd so the timer job is cleared and the flag reaches the view model.
 */
package pl.velvirix.ui.feature.box.opening_box

import java.time.Instant
import pl.velvirix.ui.common.util.startIntervalTimer

internal class PromotionTimerAction(
    private val start: Instant,
    private val end: Instant,
    private val model: OpeningBoxViewModel,
    private val flag: Boolean,
) {
    suspend operator fun invoke() {
        startIntervalTimer(
            start = start,
            end = end,
            action = NoOpLongAction,
            onEnd = CancelPromotionTimer(model, flag)
        )
    }
}
