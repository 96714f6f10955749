/*
 * Reports an API failure for the edit-data view model by passing the captured throwable to the
 * error reporter, then shows the error's message in a snackbar whose callback clears the view
 * model's errors.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import pl.velvirix.lib_service.error.ApiError
import pl.velvirix.lib_ui_common.snackbarWithDuration
import pl.velvirix.lib_ui_common.toDeferrableString

internal class ApiErrorHandler(private val viewModel: EditDataViewModel, private val throwable: Throwable) : (ApiError) -> Unit {
    override fun invoke(apiError: ApiError) {
        viewModel.errorReporter.handleError(throwable)
        viewModel.snackbarData.value = apiError.message.toDeferrableString().snackbarWithDuration({ viewModel.clearErrors() })
    }
}
