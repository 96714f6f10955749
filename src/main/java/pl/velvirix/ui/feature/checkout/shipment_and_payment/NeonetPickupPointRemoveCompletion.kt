/*
 * Forwards a retry of pickup-point removal to the view model's remove handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

fun NeonetPickupPointRemoveCompletion(model: ShipmentAndPaymentViewModel) {
    model.onNeonetPickupPointRemove()
}
