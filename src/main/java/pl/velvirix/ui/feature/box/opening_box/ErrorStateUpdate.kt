/*
 * Passes a throwable to the view model's error handler, then replaces the message state with a
 * snackbar built from it and marked as an Error message.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults

private class ErrorStateUpdate(
    private val model: OpeningBoxViewModel,
) {
    operator fun invoke(throwable: Throwable) {
        model.errorHandler.handleError(throwable)

        model.messageState.update {
            throwable.snackbarFromThrowableWithDefaults(
                currentMessageType =
                OpeningBoxViewModel.MessageType.Error,
            )
        }
    }
}
