/*
 * Forwards a department removal to onDepartmentRemove with no extra handling.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

private suspend fun ShipmentAndPaymentViewModel.departmentRemoveContinuation() {
    onDepartmentRemove()
}
