/*
 * Wraps the view model as an address-item handler that calls onRecipientsDetailsAddClick and
 * discards the item it receives.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem

internal class ClearAddressCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (AddressDetailsItem) -> Unit {

    override fun invoke(addressDetailsItem: AddressDetailsItem) {
        model.onRecipientsDetailsAddClick()
    }
}
