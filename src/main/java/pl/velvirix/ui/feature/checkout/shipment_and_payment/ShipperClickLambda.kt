/*
 * Forwards a click on a single shipper entry to the view model's shipper click handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShippersItem

internal fun ShipperClickLambda(
    model: ShipmentAndPaymentViewModel,
    shipper: ShippersItem.Shipper
) {
    model.onShipperClick(shipper)
}
