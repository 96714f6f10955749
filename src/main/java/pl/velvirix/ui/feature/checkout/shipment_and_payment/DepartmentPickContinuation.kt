/*
 * Asks the checkout manager to select a department. Any failure is reported and shown as a
 * snackbar whose action calls onDepartmentPick again with the same key.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

private suspend fun ShipmentAndPaymentViewModel.departmentPickContinuation(departmentResourceKey: String) {
    when (val response = checkoutManager.selectDepartment(departmentResourceKey)) {
        is ResponseResult.Success -> try {
            // On success the value is only read; an exception thrown while reading it is reported
            // and shown like a failure.
            response.value
        } catch (t: Exception) {
            errorReporter.handleError(t)
            dialogState.value = t.snackbarFromThrowable(
                action = { onDepartmentPick(departmentResourceKey) }
            )
        }
        is ResponseResult.Failure -> try {
            errorReporter.handleError(response.exception)
            dialogState.value = response.exception.snackbarFromThrowable(
                action = { onDepartmentPick(departmentResourceKey) }
            )
        } catch (t: Exception) {
            // This also catches errors thrown while reporting or building the first snackbar.
            errorReporter.handleError(t)
            dialogState.value = t.snackbarFromThrowable(
                action = { onDepartmentPick(departmentResourceKey) }
            )
        }
    }.exhaustive
}
