package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_ui_common.snackbarFromThrowable

private suspend fun ShipmentAndPaymentViewModel.departmentPickContinuation(departmentResourceKey: String) {
    // Every error path reports to errorHandler and shows a snackbar whose submit retries the same
    // department pick.
    when (val response = checkoutManager.selectDepartment(departmentResourceKey)) {
        is ResponseResult.Success -> try {
            // Any exception from reading value is handled with that same retry.
            response.value
        } catch (t: Exception) {
            errorHandler.handleError(t)
            errorState.value = t.snackbarFromThrowable(
                onSubmit = { onDepartmentPick(departmentResourceKey) }
            )
        }
        is ResponseResult.Failure -> try {
            errorHandler.handleError(response.exception)
            errorState.value = response.exception.snackbarFromThrowable(
                onSubmit = { onDepartmentPick(departmentResourceKey) }
            )
        } catch (t: Exception) {
            errorHandler.handleError(t)
            errorState.value = t.snackbarFromThrowable(
                onSubmit = { onDepartmentPick(departmentResourceKey) }
            )
        }
    }.exhaustive
}
