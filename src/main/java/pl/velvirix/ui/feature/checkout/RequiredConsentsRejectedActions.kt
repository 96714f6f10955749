/*
 * Handles a failure by first passing the throwable to the model's error reporter, then emitting
 * into the given collector a recoverable-error change that carries a snackbar built from it.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class RequiredConsentsRejectedActions(private val model: CheckoutViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, throwable: Throwable) {
        model.errorReporter.handleError(throwable)
        // The snackbar's retry action dispatches the required-consents-rejected command again.
        collector.emit(
            CheckoutViewModel.Change.RecoverableError(
                snackbarFromThrowable(
                    throwable = throwable,
                    retry = {
                        model.dispatch(CheckoutViewModel.Command.RequiredConsentsRejected)
                    }
                )
            )
        )
    }
}
