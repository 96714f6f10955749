/*
 * Writes each countdown tick's remaining milliseconds into the view model's availabilityFlow,
 * replacing the earlier value so collectors always see the latest time.
 */
package pl.velvirix.ui.feature.product

import kotlinx.coroutines.flow.update

internal class CountdownTickHandler(private val model: ProductViewModel) : (Long) -> Unit {
    override fun invoke(remainingMillis: Long) = onCountdownTick(remainingMillis)

    fun onCountdownTick(remainingMillis: Long) {
        model.availabilityFlow.update {
            remainingMillis
        }
    }
}
