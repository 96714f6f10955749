/*
 * Retries a department pick by calling onDepartmentPick with the same key.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

private suspend fun ShipmentAndPaymentViewModel.departmentPickRetryContinuation(departmentResourceKey: String) {
    onDepartmentPick(departmentResourceKey)
}
