/*
 * Writes each shot price countdown tick's remaining milliseconds into the view model's stockFlow,
 * replacing the earlier value.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.update

internal class ShotTimerTickHandler(private val model: ProductViewModel) : (Long) -> Unit {
    override fun invoke(remainingMillis: Long) = onCountdownTick(remainingMillis)

    fun onCountdownTick(remainingMillis: Long) {
        model.stockFlow.update {
            remainingMillis
        }
    }
}
