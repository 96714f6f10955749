/*
 * Forwards only Init commands from a checkout command stream to the downstream collector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterInitFlowCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.Init>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A command that does not match returns at once, so upstream resumes without waiting on
        // downstream.
        if (value is CheckoutViewModel.Command.Init) {
            downstream.emit(value)
        }
    }
}
