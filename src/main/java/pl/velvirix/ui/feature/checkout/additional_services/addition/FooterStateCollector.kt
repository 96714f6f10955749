/*
 * Derives the footer button state from each newly selected option id by comparing it with the view
 * model's initial selection, then emits the result downstream.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources

internal class FooterStateCollector<T>(
    private val collector: FlowCollector<AdditionUiState.FooterState?>,
    private val viewModel: AdditionViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val newSelectedId = value as String?
        val footerState = when {
            // With an initial id that differs from the new one, the footer offers a change, even
            // when the new id is null: initial "a" with new "b" or null gives the neutral change
            // label.
            viewModel.getInitialSelectedOptionId() != null && viewModel.getInitialSelectedOptionId() != newSelectedId -> {
                AdditionUiState.FooterState(
                    title = resource(R.string.addition_button_change_in_basket),
                    colorPalette = XDResources.ColorPalette.Neutral
                )
            }
            // Reached with no initial id, or with a new id equal to it; any selection offers
            // adding, and no selection shows no footer.
            newSelectedId != null -> {
                AdditionUiState.FooterState(
                    title = resource(R.string.addition_button_add_to_basket),
                    colorPalette = XDResources.ColorPalette.Success
                )
            }
            else -> null
        }
        collector.emit(footerState)
    }
}
