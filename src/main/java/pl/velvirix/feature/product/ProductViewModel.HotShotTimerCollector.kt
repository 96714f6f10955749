/*
 * Restarts the auction countdown for each emitted rolled item: the running countdown is stopped
 * first, so a null item just clears it, while a non-null one counts down to its end date,
 * publishing ticks and reloading that item's product when done.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_repository.BoxRepository.DetailedRolledItem

internal class HotShotTimerCollector(private val model: ProductViewModel) :
    FlowCollector<DetailedRolledItem?> {

    override suspend fun emit(value: DetailedRolledItem?) {
        model.auctionCountdown.stop()
        if (value != null) {
            model.auctionCountdown.start(
                countdownInMillis = value.endDate
                    .minusMillis(model.utils.currentInstant().toEpochMilli())
                    .toEpochMilli(),
                onTick = { model.countdownFlow.value = it },
                onFinish = { model.loadProduct(value.productId) }
            )
        }
    }
}
