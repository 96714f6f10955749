/*
 * Wraps the view model as an address-item handler; each call passes the received item unchanged to
 * onAddressItemClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem

internal class DeleteAddressCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (AddressDetailsItem) -> Unit {

    override fun invoke(addressDetailsItem: AddressDetailsItem) {
        model.onAddressItemClick(addressDetailsItem)
    }
}
