/*
 * Wraps the view model as a Shipper handler; each call forwards the chosen ShippersItem.Shipper to
 * onShipperClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem.Shipper

internal class SubmitPaymentOptionCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (Shipper) -> Unit {

    override fun invoke(shipper: Shipper) {
        model.onShipperClick(shipper)
    }
}
