/*
 * A no-argument callback that forwards each invocation to the view model's bank selection handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

class PaymentSelectBankClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onPaymentSelectBankClick()
    }
}
