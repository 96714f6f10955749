/*
 * Refreshes the checkout through the checkout manager and, on failure or on an exception while
 * handling the result, reports the error and puts a snackbar into the dialog state whose action
 * calls onInPostPackStationRemove again; a successful refresh changes nothing further.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal suspend fun InPostRemoveLambda(
    model: ShipmentAndPaymentViewModel
) {
    // Reports the error and shows a snackbar whose action retries the removal
    fun showError(error: Throwable) {
        model.errorReporter.handleError(error)
        model.dialogState.update {
            error.snackbarFromThrowable(action = { model.onInPostPackStationRemove() })
        }
    }

    when (val response = model.checkoutManager.refreshCheckout()) {
        is ResponseResult.Failure -> try {
            // If showError itself throws, the catch reports that new exception the same way.
            showError(response.exception)
        } catch (e: Exception) {
            showError(e)
        }

        is ResponseResult.Success -> try {
            response.value
            Unit
        } catch (e: Exception) {
            showError(e)
        }
    }.exhaustive
}
