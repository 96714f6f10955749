/*
 * Handles invoice removal by asking the view model to update shipment details.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal fun InvoiceRemoveLambda(model: ShipmentAndPaymentViewModel) {
    model.updateShipmentDetails()
}
