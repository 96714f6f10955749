package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the upstream states that have a screen.
class FilteredFlow(
    private val upstream : Flow<CheckoutViewModel.State>,
) : Flow<CheckoutViewModel.State> {
    override suspend fun collect(
        collector : FlowCollector<CheckoutViewModel.State>,
    ) {
        // Each collect starts its own upstream collection through a fresh FilteredCollector.
        upstream.collect(
            FilteredCollector(collector),
        )
    }
}
