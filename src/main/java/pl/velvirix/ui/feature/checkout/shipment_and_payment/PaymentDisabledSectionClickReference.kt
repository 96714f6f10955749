/*
 * A module-internal callback that takes the clicked PaymentDisabledSectionItem and passes it
 * unchanged to the view model's disabled-section handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.items.PaymentDisabledSectionItem

internal class PaymentDisabledSectionClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<PaymentDisabledSectionItem, Unit> {
    override fun invoke(p1: PaymentDisabledSectionItem) {
        viewModel.onPaymentDisabledSectionClick(p1)
    }
}
