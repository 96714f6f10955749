/*
 * Narrows an upstream checkout command flow to ShowUIMessage commands by wrapping each collector
 * in FilterShowUiMessageCollector.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterShowUiMessageFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.ShowUIMessage> {

    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.ShowUIMessage>) {
        // Upstream collection runs in the caller's coroutine context.
        upstream.collect(FilterShowUiMessageCollector(collector))
    }
}
