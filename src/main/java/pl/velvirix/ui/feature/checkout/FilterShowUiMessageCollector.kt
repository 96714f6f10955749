package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class FilterShowUiMessageCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.ShowUiMessage>
) : FlowCollector<T> {

    /**
     * Only ShowUiMessage and its subtypes pass; everything else is discarded without error.
     */
    override suspend fun emit(value: T) {
        if (value is CheckoutViewModel.Command.ShowUiMessage) {
            downstream.emit(value)
        }
    }
}
