package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
import pl.velvirix.lib_ui_common.snackbarFromUiError
import response.LastOrderResponse

internal class ErrorCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<LastOrderResponse> {
    override suspend fun emit(value: LastOrderResponse) {
        collectError(value)
    }

    private suspend fun collectError(response: LastOrderResponse) {
        // A response without an error sets the state to null, which clears any earlier snackbar.
        viewModel.uiState.updateAndGet {
            response.error?.snackbarFromUiError()
        }
    }
}
