/*
 * A countdown tick callback that stores each remaining-millis value in the model's hotShotState.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.update

private class ProductViewModelCountdownTick(private val model: ProductViewModel) :
    (Long) -> Unit {
    override fun invoke(millis: Long) = model.hotShotState.update { millis }
}
