/*
 * Wraps the view model's change-shipment-details handler as a one-argument function that passes
 * each clicked ShipmentDetailsItem on unchanged.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem

class ChangeShipmentDetailsClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<ShipmentDetailsItem, Unit> {
    override fun invoke(p1: ShipmentDetailsItem) {
        viewModel.onChangeShipmentDetailsClick(p1)
    }
}
