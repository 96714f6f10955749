/*
 * Forwards a click on a shipment item to the view model's shipment click handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem

internal fun ShipmentClickLambda(
    model: ShipmentAndPaymentViewModel,
    item: ShipmentItem
) {
    model.onShipmentClick(item)
}
