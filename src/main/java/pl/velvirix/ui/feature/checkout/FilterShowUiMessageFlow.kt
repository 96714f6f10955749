package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class FilterShowUiMessageFlow<T : CheckoutViewModel.Command>(
    private val upstream: Flow<T>
) : Flow<CheckoutViewModel.Command.ShowUiMessage> {

    /**
     * Collection runs in the caller's coroutine; the filter switches no context and buffers
     * nothing.
     */
    override suspend fun collect(collector: FlowCollector<CheckoutViewModel.Command.ShowUiMessage>) {
        upstream.collect(FilterShowUiMessageCollector(collector))
    }
}
