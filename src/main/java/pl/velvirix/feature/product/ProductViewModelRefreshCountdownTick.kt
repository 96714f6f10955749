/*
 * A countdown tick callback that stores each remaining-millis value in the model's questionsState.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.update

private class ProductViewModelRefreshCountdownTick(private val model: ProductViewModel) :
    (Long) -> Unit {
    override fun invoke(millis: Long) = model.questionsState.update { millis }
}
