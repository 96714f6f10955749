/*
 * Loads the screen's checkout data by having the view model recalculate shipments.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

private class InitCheckoutDataLambda(private val model: ShipmentAndPaymentViewModel) {
    suspend operator fun invoke() {
        model.recalculateShipments()
    }
}
