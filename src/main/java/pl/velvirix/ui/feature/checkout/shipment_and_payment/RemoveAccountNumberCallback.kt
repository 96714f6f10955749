/*
 * A no-argument handler that forwards each call to the view model's
 * onFillInsuranceDataRemoveAccountNumberClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal class RemoveAccountNumberCallback(
    private val model: ShipmentAndPaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        model.onFillInsuranceDataRemoveAccountNumberClick()
    }
}
