package pl.velvirix.feature.virtual_assistant

import pl.velvirix.lib_ui_common.UIMessage
import app.evdalia.state.EvdaLiaState
import app.evdalia.state.EvdaLiaUiState

/**
 * Builds the screen's UI state from the combined flow values.
 */
internal val uiStateTransform: suspend (
    EvdaLiaState,
    Boolean,
    UIMessage,
    EvdaLiaViewModel.ViewState
) -> EvdaLiaUiState = { state, isLoading, message, viewState ->
    EvdaLiaUiState(state, isLoading, message, viewState)
}
