/*
 * A no-argument callback that asks the view model to handle a change of installment option.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

class PaymentInstallmentChangeClickReference(private val viewModel: ShipmentAndPaymentViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.onPaymentInstallmentOptionChangeClick()
    }
}
