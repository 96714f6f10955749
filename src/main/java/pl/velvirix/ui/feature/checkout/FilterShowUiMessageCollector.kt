package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
internal class FilterShowUiMessageCollector<T : CheckoutViewModel.Command>(
    private val downstream: FlowCollector<CheckoutViewModel.Command.ShowUIMessage>
) : FlowCollector<T> {

    /**
     * Only ShowUIMessage and its subtypes pass; everything else is discarded without error.
     */
    override suspend fun emit(value: T) {
        if (value is CheckoutViewModel.Command.ShowUIMessage) {
            downstream.emit(value)
        }
    }
}
