/*
 * Bundles the assistant state, loading flag, message and popup command into one immutable UI
 * snapshot.
 */
package app.evdalia.state

import pl.velvirix.feature.virtual_assistant.EvdaLiaViewModel
import pl.velvirix.lib_ui_common.UIMessage

data class EvdaLiaUiState(
    val evdaLiaState: EvdaLiaState,
    val loading: Boolean,
    val uiMessage: UIMessage?,
    val command: EvdaLiaViewModel.PopupState?,
) {
    companion object {
        /**
         * Starts at Initial with nothing loading or shown; getEmpty returns this same shared
         * instance.
         */
        val EMPTY = EvdaLiaUiState(
            EvdaLiaState.Initial,
            false,
            null,
            null
        )

        fun getEmpty() = EMPTY
    }
}
