/*
 * Asks the checkout manager to remove the selected department and turns any failure into a
 * reported error plus a snackbar in the view model's dialog state. The snackbar's action calls
 * onDepartmentRemove again, so the user can retry the same removal.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

internal suspend fun departmentRemoveCoroutine(model: ShipmentAndPaymentViewModel) {
    val result = model.checkoutManager.removeDepartment()
    when (result) {
        is ResponseResult.Failure -> try {
            val exception = result.exception
            model.errorReporter.handleError(exception)
            model.dialogState.value = exception.snackbarFromThrowable(action = {
                model.onDepartmentRemove()
            })
        } catch (exception: Exception) {
            // Reached only if reporting or building the snackbar itself throws; that new exception
            // is then reported and shown instead, with the same retry action.
            model.errorReporter.handleError(exception)
            model.dialogState.value = exception.snackbarFromThrowable(action = {
                model.onDepartmentRemove()
            })
        }

        is ResponseResult.Success -> try {
            // The value itself is not used; only a failure while reading it is reported
            result.value
        } catch (exception: Exception) {
            model.errorReporter.handleError(exception)
            model.dialogState.value = exception.snackbarFromThrowable(action = {
                model.onDepartmentRemove()
            })
        }
    }
    Unit.exhaustive
}
