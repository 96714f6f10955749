/*
 * Turns each emitted optional UI error into the view model's UI state, so collecting an error flow
 * with this collector pushes snackbars to the screen.
 */
package pl.velvirix.ui.feature.products.viewmodels

import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.snackbarFromUiError

internal class ErrorCollector(
    private val viewModel: PromotionListingViewModel,
) : FlowCollector<Optional<UIError>> {
    override suspend fun emit(value: Optional<UIError>) {
        collectError(value)
    }

    private suspend fun collectError(response: Optional<UIError>) {
        // An empty Optional yields null, so the state is cleared rather than kept.
        viewModel.uiState.updateAndGet {
            response.toNullable()?.snackbarFromUiError()
        }
    }
}
