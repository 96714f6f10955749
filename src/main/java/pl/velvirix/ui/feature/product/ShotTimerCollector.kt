/*
 * Each emitted ShotInfo restarts the free-delivery countdown, which ticks into availabilityFlow
 * and reloads the product at the end. A null value only stops it.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_repository.model.ShotInfo

internal class ShotTimerCollector(private val model: ProductViewModel) : FlowCollector<ShotInfo?> {
    override suspend fun emit(value: ShotInfo?) {
        // The previous countdown is always stopped before a new one may start
        model.freeDeliveryCountdown.cancel()
        value?.let { shot ->
            model.freeDeliveryCountdown.start(
                initialMillis = shot.endTime
                    .minusMillis(model.resourceProvider.now().toEpochMilli())
                    .toEpochMilli(),
                onTick = CountdownTickHandler(this@ShotTimerCollector.model),
                onFinished = CountdownFinishedHandler(this@ShotTimerCollector.model, shot)
            )
        }
    }
}
