/*
 * A no-argument handler that forwards each call to the view model's onChooseOtherDeliveryDayClick.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal class RefreshDeliveryDaysCallback(
    private val model: ShipmentAndPaymentViewModel,
) : () -> Unit {

    override fun invoke() {
        model.onChooseOtherDeliveryDayClick()
    }
}
