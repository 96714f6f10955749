/*
 * Reports a failure to the view model's error handler, then publishes an error snackbar built from
 * the same throwable to messageFlow.
 */
package pl.velvirix.ui.feature.box.opening_box

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class ErrorStateUpdater(private val model: OpeningBoxViewModel) {
    suspend operator fun invoke(it: FlowCollector<*>, throwable: Throwable) {
        model.errorHandler.handleError(throwable)

        model.messageFlow.update { throwable.snackbarFromThrowable(type = OpeningBoxViewModel.MessageType.Error) }
    }
}
