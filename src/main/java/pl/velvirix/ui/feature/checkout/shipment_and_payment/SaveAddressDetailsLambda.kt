/*
 * A module-internal callback that passes each AddressDetailsItem, unchanged, to the view model's
 * address item click handler on every invocation.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.AddressDetailsItem

internal class SaveAddressDetailsLambda(private val viewModel: ShipmentAndPaymentViewModel) : Function1<AddressDetailsItem, Unit> {
    override fun invoke(p1: AddressDetailsItem) {
        viewModel.onAddressItemClick(p1)
    }
}
