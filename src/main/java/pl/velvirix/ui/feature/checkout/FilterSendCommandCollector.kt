/*
 * Forwards only SendCommand values to the downstream collector and drops other checkout commands.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterSendCommandCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.SendCommand>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Matching values are emitted one at a time, in upstream order.
        if (value is CheckoutViewModel.Command.SendCommand) {
            downstream.emit(value)
        }
    }
}
