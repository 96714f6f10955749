/*
 * Restarts the hot-shot countdown for each emitted deadline, always stopping the running one
 * first, so a null deadline leaves it stopped.
 */
package pl.velvirix.feature.product

import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

private class ProductViewModelDeadlineCollector(private val model: ProductViewModel) :
    FlowCollector<Instant?> {
    override suspend fun emit(deadline: Instant?) {
        model.hotShotCountdown.stop()
        if (deadline != null) {
            // The start time is the deadline minus utils.now() in epoch millis, e.g. 60 000 ms
            // ahead gives 60 000.
            model.hotShotCountdown.start(
                millis = deadline.minusMillis(model.utils.now().toEpochMilli()).toEpochMilli(),
                tickFunction = ProductViewModelCountdownTick(model),
                endFunction = ProductViewModelEmptyCallback
            )
        }
    }
}
