/*
 * Cancels and clears the view model's promotion timer job, then calls onPromotionTimerFinished
 * with the stored flag.
 */
package pl.velvirix.ui.feature.box.opening_box

internal class CancelPromotionTimer(
    private val model: OpeningBoxViewModel,
    private val flag: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        model.promotionTimerJob?.cancel()
        model.promotionTimerJob = null
        model.onPromotionTimerFinished(flag)
    }
}
