package pl.velvirix.ui.feature.checkout.shipment_and_payment

import pl.velvirix.ui.feature.checkout.items.PaymentItem

/**
 * Passes the chosen payment item straight to the view model's onPaymentClick.
 */
class PaymentClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function1<PaymentItem, Unit> {
    override fun invoke(p1: PaymentItem) {
        viewModel.onPaymentClick(p1)
    }
}
