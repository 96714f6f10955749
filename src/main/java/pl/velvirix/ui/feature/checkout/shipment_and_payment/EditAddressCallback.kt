/*
 * Wraps the view model as an address-item handler; each call forwards the received item to
 * onInvoiceAddressSelected.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem

internal class EditAddressCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (AddressDetailsItem) -> Unit {

    override fun invoke(addressDetailsItem: AddressDetailsItem) {
        model.onInvoiceAddressSelected(addressDetailsItem)
    }
}
