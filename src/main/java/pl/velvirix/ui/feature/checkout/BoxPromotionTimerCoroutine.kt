package pl.velvirix.ui.feature.checkout

import java.time.Instant
import pl.velvirix.ui.common.util.startIntervalTimer

private class BoxPromotionTimerCoroutine(private val start: Instant, private val end: Instant,
   private val model: CheckoutViewModel) {
   suspend fun run() {
       startIntervalTimer(start, end, updateInterval = {
           model.boxPromotionTimerProvider.timeLeft = when {
               // Values above 900 (60 * 15) clear timeLeft, so the countdown only appears once it
               // drops to 900 or below.
               it > 60 * 15 -> null
               else -> it
           }
       }, onFinish = {
           model.boxPromotionTimerProvider.timeLeft = null
           model.timerJob?.cancel()
           model.sendCommand(CheckoutViewModel.Command.RefreshingBasketAndOpenIt)
       })
   }
}
