/*
 * Runs an interval timer from start to end and feeds each tick into the view model's promotion
 * timer provider. On completion it clears the timer, cancels the timer job and refreshes the
 * basket.
 */
package pl.velvirix.ui.feature.checkout

import java.time.Instant
import pl.velvirix.ui.common.util.startIntervalTimer

internal class BoxPromotionTimerCoroutine(private val start: Instant, private val end: Instant,
   private val model: CheckoutViewModel) {
   suspend fun run() {
       startIntervalTimer(start, end, onTick = {
           model.boxPromotionTimerProvider.setTimeLeft(when {
               // Ticks above 900 hide the timer (null), and ticks of 900 or less are shown.
               it > 60 * 15 -> null
               else -> it
           })
       }, onTimerCompleted = {
           model.boxPromotionTimerProvider.setTimeLeft(null)
           model.boxPromotionTimerJob?.cancel()
           model.dispatch(CheckoutViewModel.Command.RefreshingBasketAndOpenIt)
       })
   }
}
