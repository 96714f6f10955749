package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states that already have a screen.
class FilteredCollector(
    private val collector : FlowCollector<CheckoutViewModel.State>,
) : FlowCollector<CheckoutViewModel.State> {
    override suspend fun emit(value : CheckoutViewModel.State) {
        // States without a screen are dropped silently, so downstream may receive nothing at all.
        if (value.screen != null) {
            collector.emit(value)
        }
    }
}
