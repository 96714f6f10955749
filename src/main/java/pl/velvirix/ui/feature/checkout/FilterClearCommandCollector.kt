/*
 * Forwards ClearCommand values from a stream of checkout commands to the wrapped downstream
 * collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterClearCommandCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.ClearCommand>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any other command is dropped without error or buffering.
        if (value is CheckoutViewModel.Command.ClearCommand) {
            downstream.emit(value)
        }
    }
}
