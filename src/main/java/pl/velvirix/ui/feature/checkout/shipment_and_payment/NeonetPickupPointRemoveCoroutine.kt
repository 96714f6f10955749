/*
 * Removes the selected pickup point through the checkout manager; on failure it reports the error
 * and shows a snackbar whose action retries through NeonetPickupPointRemoveCompletion. Exceptions
 * raised while reading a success value or handling a failure follow the same report-and-snackbar
 * path, and the retry needs no id because removal takes no argument.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

suspend fun NeonetPickupPointRemoveCoroutine(model: ShipmentAndPaymentViewModel) {
    model.checkoutManager.removeNeonetPickupPoint().let { result ->
        when (result) {
            is ResponseResult.Success -> {
                try {
                    result.value
                } catch (ex: Exception) {
                    model.errorReporter.handleError(ex)
                    model.dialogState.update { state ->
                        ex.snackbarFromThrowable(action = { NeonetPickupPointRemoveCompletion(model) })
                    }
                }
            }
            is ResponseResult.Failure -> {
                try {
                    val exception = result.exception
                    model.errorReporter.handleError(exception)
                    // The previous dialog state is discarded, and only the snackbar built from
                    // this exception is shown.
                    model.dialogState.update { state ->
                        exception.snackbarFromThrowable(action = { NeonetPickupPointRemoveCompletion(model) })
                    }
                } catch (ex: Exception) {
                    model.errorReporter.handleError(ex)
                    model.dialogState.update { state ->
                        ex.snackbarFromThrowable(action = { NeonetPickupPointRemoveCompletion(model) })
                    }
                }
            }
        }.exhaustive
    }
}
