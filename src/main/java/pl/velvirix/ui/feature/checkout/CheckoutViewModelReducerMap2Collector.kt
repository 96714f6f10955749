/*
 * Maps each BasketChanged command to one BasketChanged change carrying the same newBasket; any
 * value that is not a BasketChanged command fails the cast.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Change
import pl.velvirix.ui.feature.checkout.CheckoutViewModel.Command

internal class CheckoutViewModelReducerMap2Collector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val command = value as Command.BasketChanged
        downstream.emit(
            Change.BasketChanged(
                newBasket = command.newBasket,
            ),
        )
    }
}
