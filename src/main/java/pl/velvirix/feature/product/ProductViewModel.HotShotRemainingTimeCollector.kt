/*
 * Starts the hot shot countdown whenever a non-null hot shot arrives, writing each tick to the
 * shared countdown flow and reloading the product when it finishes; a null hot shot leaves any
 * running timer as it was.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.longOrZero
import pl.velvirix.lib_service.model.HotShot

internal class HotShotRemainingTimeCollector(private val model: ProductViewModel) :
    FlowCollector<Pair<HotShot?, Long?>> {

    override suspend fun emit(value: Pair<HotShot?, Long?>) {
        val (hotShot, estimatedTime) = value
        if (hotShot != null) {
            // Duration is promotion end minus the estimated time (through longOrZero) minus now,
            // in epoch millis; for example end 10000, estimate 2000 and now 5000 give 3000.
            model.hotShotRemainingTimeCountdownTimer.start(
                millis = hotShot.promotionEnd
                    .minusMillis(estimatedTime.longOrZero())
                    .minusMillis(model.nowProvider.now().toEpochMilli())
                    .toEpochMilli(),
                onTick = { model.countdownFlow.value = it },
                onFinish = { model.reloadProduct() }
            )
        }
    }
}
