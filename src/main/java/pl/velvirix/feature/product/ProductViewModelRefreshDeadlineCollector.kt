/*
 * Restarts deliveryCountdown for each emitted deadline: any running countdown is stopped first, so
 * a null deadline leaves it stopped.
 */
package pl.velvirix.feature.product

import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

private class ProductViewModelRefreshDeadlineCollector(private val model: ProductViewModel) :
    FlowCollector<Instant?> {
    override suspend fun emit(deadline: Instant?) {
        model.deliveryCountdown.stop()
        if (deadline != null) {
            // Runs for the millis left until the deadline, e.g. 5 000 ms after utils.now() gives 5
            // 000, with ticks going to questionsState.
            model.deliveryCountdown.start(
                millis = deadline.minusMillis(model.utils.now().toEpochMilli())
                    .toEpochMilli(),
                tickFunction = ProductViewModelRefreshCountdownTick(model),
                endFunction = ProductViewModelRefreshEmptyCallback
            )
        }
    }
}
