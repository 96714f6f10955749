/*
 * Starts the countdown timer for a present HotShot. Ticks go to stockFlow, and the product state
 * is reset when it ends. A null shot does nothing.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_service.model.HotShot

internal class ShotPriceCollector(private val model: ProductViewModel) : FlowCollector<Pair<HotShot?, Long?>> {
    override suspend fun emit(value: Pair<HotShot?, Long?>) {
        value.first?.let { hotShotDetails ->
            model.countdownTimer.start(
                initialMillis = hotShotDetails.endsAt
                    .minusMillis(value.second.orZero())
                    .minusMillis(model.resourceProvider.now().toEpochMilli())
                    .toEpochMilli(),
                onTick = ShotTimerTickHandler(model),
                onFinished = ShotTimerFinishedHandler(model)
            )
        }
    }
}
