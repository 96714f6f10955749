/*
 * Reports a failure to the view model's error handler, then sets a snackbar message for it whose
 * callback calls refresh on the view model.
 */
package pl.velvirix.feature.product

import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal class ErrorHandler(private val model: ProductViewModel) {

    fun onError(throwable: Throwable) {
        model.errorHandler.handleError(throwable)
        model.messageState.value = snackbarFromThrowable(throwable) {
            model.refresh()
        }
    }
}
