/*
 * A no-argument callback that calls the view model's payment add-gift-card handler on each
 * invocation.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

class PaymentAddGiftCardClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onPaymentAddGiftCardClick()
    }
}
