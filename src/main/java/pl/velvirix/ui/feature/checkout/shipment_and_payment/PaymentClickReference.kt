/*
 * A module-internal one-argument callback that hands the chosen PaymentOption to the view model's
 * payment click handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.items.PaymentOption

internal class PaymentClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<PaymentOption, Unit> {
    override fun invoke(p1: PaymentOption) {
        viewModel.onPaymentClick(p1)
    }
}
