/*
 * A function object built from a view model and a caught throwable. When it is invoked with an
 * ApiError, it reports the throwable and then posts the error's message as a default snackbar.
 */
package pl.velvirix.feature.product.comments.add

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_ui_common.snackbarFromTextWithDefaults

internal class ApiErrorLambda(
    private val viewModel: AddProductCommentViewModel,
    private val throwable: Throwable,
) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        viewModel.errorReporter.handleError(throwable)
        viewModel.errorDialogState.update {
            apiError.message.snackbarFromTextWithDefaults()
        }
    }
}
