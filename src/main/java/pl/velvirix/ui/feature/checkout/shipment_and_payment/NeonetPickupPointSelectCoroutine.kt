/*
 * Passes the id to the view model's pick handler for retries.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

fun NeonetPickupPointSelectCoroutine(model: ShipmentAndPaymentViewModel, id: String) {
    model.onNeonetPickupPointPick(id)
}
