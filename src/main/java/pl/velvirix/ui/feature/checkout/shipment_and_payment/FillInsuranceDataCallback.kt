/*
 * A no-argument handler that forwards each call to the view model's
 * onFillInsuranceDataButtonClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal class FillInsuranceDataCallback(
    private val model: ShipmentAndPaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        model.onFillInsuranceDataButtonClick()
    }
}
