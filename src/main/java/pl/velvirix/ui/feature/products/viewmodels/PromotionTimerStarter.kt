package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import pl.velvirix.ui.common.util.startTimer

internal class PromotionTimerStarter(private val model: PromotionListingViewModel, private val millis: Long) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val now = model.nowProvider.now()
        // For example, millis 90000 ends the countdown 90 s after now.
        val later = now.plusMillis(millis)
        // The end instant is stored before the timer starts, both measured from one now.
        model.selectedFilter.update { later }
        // Counts down to the promotion end and refreshes the listing when it is reached
        startTimer(now, later, PromotionTimerTick(scope, model))
    }
}
