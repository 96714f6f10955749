/*
 * Narrows a checkout command flow to Init commands and leaves the type check to
 * FilterInitFlowCollector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterInitFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.Init> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.Init>) {
        // Each collect call starts a new upstream collection with its own filter.
        upstream.collect(FilterInitFlowCollector(collector))
    }
}
