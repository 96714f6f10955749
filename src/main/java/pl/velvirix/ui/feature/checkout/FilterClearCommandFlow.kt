/*
 * Narrows a checkout command flow to ClearCommand values by wrapping each collector in
 * FilterClearCommandCollector. It keeps no state of its own.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterClearCommandFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.ClearCommand> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.ClearCommand>) {
        // Each collect call collects upstream again with a fresh filtering collector.
        upstream.collect(FilterClearCommandCollector(collector))
    }
}
