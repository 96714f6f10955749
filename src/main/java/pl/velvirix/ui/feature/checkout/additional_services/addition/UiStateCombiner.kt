/*
 * Packs toolbar title, items, footer state, loading flag, message and command into one
 * AdditionUiState, with the shape of a six-argument suspend combine transform.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import pl.velvirix.lib_ui_common.UIMessage

internal class UiStateCombiner : suspend (
    String,
    List<Any>,
    AdditionUiState.FooterState?,
    Boolean,
    UIMessage?,
    AdditionViewModel.AdditionResult?
) -> AdditionUiState {

    /**
     * Arguments are matched by position, so callers must supply them in this order; isLoading
     * fills loading and message fills uiMessage.
     */
    override suspend fun invoke(
        toolbarTitle: String,
        items: List<Any>,
        footerState: AdditionUiState.FooterState?,
        isLoading: Boolean,
        message: UIMessage?,
        command: AdditionViewModel.AdditionResult?
    ): AdditionUiState = AdditionUiState(
        toolbarTitle = toolbarTitle,
        items = items,
        footerState = footerState,
        loading = isLoading,
        uiMessage = message,
        command = command,
    )
}
