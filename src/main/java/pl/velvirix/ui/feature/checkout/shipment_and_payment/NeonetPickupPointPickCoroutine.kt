/*
 * Selects a pickup point by id through the checkout manager; on failure it reports the error and
 * shows a snackbar whose action retries the pick with the same id. Exceptions raised while reading
 * a success value or handling a failure take the same report-and-snackbar path.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

suspend fun NeonetPickupPointPickCoroutine(model: ShipmentAndPaymentViewModel, id: String) {
    model.checkoutManager.selectNeonetPickupPoint(id).let { result ->
        when (result) {
            is ResponseResult.Success -> {
                try {
                    result.value
                } catch (ex: Exception) {
                    model.errorReporter.handleError(ex)
                    model.dialogState.update { state ->
                        ex.snackbarFromThrowable(action = { NeonetPickupPointSelectCoroutine(model, id) })
                    }
                }
            }
            is ResponseResult.Failure -> {
                try {
                    val exception = result.exception
                    model.errorReporter.handleError(exception)
                    // Replaces the previous dialog state outright; the retry goes through
                    // NeonetPickupPointSelectCoroutine to the view model's pick handler.
                    model.dialogState.update { state ->
                        exception.snackbarFromThrowable(action = { NeonetPickupPointSelectCoroutine(model, id) })
                    }
                } catch (ex: Exception) {
                    model.errorReporter.handleError(ex)
                    model.dialogState.update { state ->
                        ex.snackbarFromThrowable(action = { NeonetPickupPointSelectCoroutine(model, id) })
                    }
                }
            }
        }.exhaustive
    }
}
