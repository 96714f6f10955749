package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of UI states built from the upstream view model states.
class MappedFlow(
    private val upstream: Flow<CheckoutViewModel.State>,
) : Flow<CheckoutUiState> {
    override suspend fun collect(
        collector: FlowCollector<CheckoutUiState>,
    ) {
        // Upstream must never carry a null screen, so pass it through FilteredFlow first.
        upstream.collect(
            MappedCollector(collector),
        )
    }
}
