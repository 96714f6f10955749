/*
 * Narrows an upstream checkout command flow to SendCommand values using
 * FilterSendCommandCollector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterSendCommandFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.SendCommand> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.SendCommand>) {
        // Each call wraps the given collector afresh and suspends until upstream finishes.
        upstream.collect(FilterSendCommandCollector(collector))
    }
}
