package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.snackbarFromUiError
import resource.LastOrderResponse

class ErrorStateCollector(
    private val model: QueryProductsViewModel
) : FlowCollector<LastOrderResponse> {

    /**
     * Every response rewrites uiState, so the state left by one response never outlives the next
     * one.
     */
    override suspend fun emit(response: LastOrderResponse) {
        model.uiState.update {
            // Shows a message for the error, or clears it when there is none
            (response.value as UIError?)?.let { snackbarFromUiError(it) }
        }
    }
}
