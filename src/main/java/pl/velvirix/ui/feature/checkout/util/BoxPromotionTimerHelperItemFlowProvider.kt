/*
 * Builds the countdown text for the box shipment promotion from the latest basket state and the
 * seconds left published by BoxPromotionTimerProvider. The item is rebuilt whenever either input
 * changes. It is null when there is no basket or the time left is unknown.
 */
package pl.velvirix.ui.feature.checkout.util

import kotlinx.coroutines.flow.Flow
import pl.velvirix.R
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem

class BoxPromotionTimerHelperItemFlowProvider(
    private val basketManager: BasketManager,
    private val boxPromotionTimerProvider: BoxPromotionTimerProvider,
) {

    /**
     * Provides a flow that emits [BoxPromotionTimerHelperItem] with the remaining promotion time
     * while a basket exists and the time left is known, `null` otherwise.
     */
    fun createFlow(): Flow<BoxPromotionTimerHelperItem?> =
        Flows.combineLatest(
            basketManager.stateFlow,
            boxPromotionTimerProvider.timeLeft,
        ) { basketData, timeLeftSeconds ->
            if (basketData.toNullable() == null || timeLeftSeconds == null) return@combineLatest null
            BoxPromotionTimerHelperItem(
                text = if (timeLeftSeconds >= 60) {
                    // From 60 seconds up, the text shows whole minutes and the remaining seconds,
                    // so 125 gives 2 and 5.
                    resource(
                        R.string.box_basket_shipment_promotion_end_in_minutes_and_seconds,
                        intArg((timeLeftSeconds / 60).toInt()),
                        intArg((timeLeftSeconds % 60).toInt())
                    )
                } else {
                    // For values from 0 to 59 the remainder equals the value itself, so 45 stays
                    // 45.
                    resource(
                        R.string.box_basket_shipment_promotion_end_in_seconds,
                        intArg((timeLeftSeconds % 60).toInt())
                    )
                }
            )
        }
}
