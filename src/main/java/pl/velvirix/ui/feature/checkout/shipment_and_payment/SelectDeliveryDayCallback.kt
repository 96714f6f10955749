/*
 * Wraps the view model as a DeliveryDay handler; each call forwards the chosen day unchanged to
 * onDeliveryDayClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.model.DeliveryDay

internal class SelectDeliveryDayCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (DeliveryDay) -> Unit {

    override fun invoke(deliveryDay: DeliveryDay) {
        model.onDeliveryDayClick(deliveryDay)
    }
}
