package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector

// Turns each view model state into the UI state; the screen is expected to be set.
class MappedCollector(
    private val collector: FlowCollector<CheckoutUiState>,
) : FlowCollector<CheckoutViewModel.State> {
    override suspend fun emit(value: CheckoutViewModel.State) {
        // A null screen throws NullPointerException and ends the collection; isLoading is true
        // when any of the three flags is set.
        collector.emit(
            CheckoutUiState(
                screen = value.screen!!,
                uiMessage = value.uiMessage,
                isLoading = value.isBusy || value.isWaiting || value.isPending,
                uiCommand = value.uiCommand,
            ),
        )
    }
}
