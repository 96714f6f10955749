/*
 * Forwards each emitted order response's value, which may be null, to the checkout model as a
 * basket-changed command.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import ua.LastOrderResponse

class BasketCollector(private val model: CheckoutViewModel) : FlowCollector<LastOrderResponse> {

    override suspend fun emit(value: LastOrderResponse) {
        model.dispatch(CheckoutViewModel.Command.BasketChanged(value.value))
    }
}
