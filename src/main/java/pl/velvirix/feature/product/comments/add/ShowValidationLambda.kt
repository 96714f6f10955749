/*
 * Routes a validation pair of message and reason to the screen. One specific reason triggers the
 * photo guidelines event, and any other reason shows the message as a default snackbar.
 */
package pl.velvirix.feature.product.comments.add

import kotlinx.coroutines.flow.update
import pl.velvirix.feature.product.comments.add.AddProductCommentViewModel.UiEvent
import pl.velvirix.lib_ui_common.snackbarFromTextWithDefaults

internal class ShowValidationLambda(
    private val viewModel: AddProductCommentViewModel
) : (Pair<String, String>) -> Unit {
    override fun invoke(invoke: Pair<String, String>) {
        val message = invoke.first
        val reason = invoke.second
        // For this reason the message is dropped.
        if (reason == "ValidationOperation") {
            viewModel.uiEventState.update { UiEvent.ShowPhotoGuidelines }
        } else {
            viewModel.errorDialogState.update { message.snackbarFromTextWithDefaults() }
        }
    }
}
