/*
 * A one-argument callback that forwards the clicked ShipmentItem, unchanged, to the view model's
 * shipment click handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem

class ShipmentClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<ShipmentItem, Unit> {
    override fun invoke(p1: ShipmentItem) {
        viewModel.onShipmentClick(p1)
    }
}
