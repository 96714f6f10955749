package pl.velvirix.ui.feature.checkout.additional_services.addition

import pl.velvirix.lib_ui_common.UIMessage

/**
 * Copies each argument into the matching UiState field with no defaults or filtering, so nulls
 * pass straight through.
 */
internal class UiStateCombiner : suspend (
    String,
    List<Any>,
    UiState.FooterState?,
    Boolean,
    UIMessage?,
    AdditionViewModel.AdditionResult?
) -> UiState {

    override suspend fun invoke(
        toolbarTitle: String,
        items: List<Any>,
        footerState: UiState.FooterState?,
        isLoading: Boolean,
        message: UIMessage?,
        command: AdditionViewModel.AdditionResult?
    ): UiState = UiState(
        toolbarTitle = toolbarTitle,
        items = items,
        footerState = footerState,
        isLoading = isLoading,
        message = message,
        command = command,
    )
}
