/*
 * Forwards only RemoveAllProducts commands from a checkout command stream to the downstream
 * collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterRemoveAllProductsCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.RemoveAllProducts>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Other commands are dropped, and downstream exceptions propagate back to the upstream
        // emitter.
        if (value is CheckoutViewModel.Command.RemoveAllProducts) {
            downstream.emit(value)
        }
    }
}
