/*
 * Adapts the view model's payment add-gift-card handler into a no-argument callback.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

class AddGiftCardClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onPaymentAddGiftCardClick()
    }
}
