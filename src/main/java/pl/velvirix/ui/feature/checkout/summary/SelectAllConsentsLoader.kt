/*
 * Applies a consent toggle through the view model's checkout manager. When value is true, the
 * accepted consents are set to an empty list. Otherwise selectedConsents is cleared, the first
 * result of checkoutManager.consents is read, and every returned code is accepted. A failed read,
 * or an exception from setAcceptedConsents, is passed to errorHandler and shown as a snackbar
 * whose action calls SelectAllResetAction.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults

internal object SelectAllConsentsLoader {
    suspend fun load(
        value: Boolean,
        viewModel: SummaryViewModel
    ) {
        if (value) {
            viewModel.checkoutManager.setAcceptedConsents(emptyList())
        } else {
            // selectedConsents is emptied before the read, so it stays empty even if the read
            // fails.
            viewModel.selectedConsents.value = emptyList()
            // Reads only the first value of consents, so consents emitted later are not
            // accepted here.
            when (val result = viewModel.checkoutManager.consents.firstAsResult()) {
                is ResponseResult.Failure -> {
                    // If handleError or building the snackbar throws, the catch reports that new
                    // exception in the same way.
                    try {
                        val throwable = result.exception
                        viewModel.errorHandler.handleError(throwable)
                        // The snackbar action repeats the selection
                        viewModel.errorState.value = throwable.snackbarFromThrowableWithDefaults(
                            action = { SelectAllResetAction.run(viewModel) }
                        )
                    } catch (e: Exception) {
                        viewModel.errorHandler.handleError(e)
                        viewModel.errorState.value = e.snackbarFromThrowableWithDefaults(
                            action = { SelectAllResetAction.run(viewModel) }
                        )
                    }
                }
                is ResponseResult.Success -> {
                    // Example: if consents A and B are returned, setAcceptedConsents receives [A,
                    // B]. An exception thrown here is reported the same way as a failed read.
                    try {
                        viewModel.checkoutManager.setAcceptedConsents(
                            result.value.map { consent -> consent.code }
                        )
                    } catch (e: Exception) {
                        viewModel.errorHandler.handleError(e)
                        viewModel.errorState.value = e.snackbarFromThrowableWithDefaults(
                            action = { SelectAllResetAction.run(viewModel) }
                        )
                    }
                }
            }.exhaustive
        }
    }
}
