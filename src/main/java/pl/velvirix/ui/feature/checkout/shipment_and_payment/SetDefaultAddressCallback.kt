/*
 * Passes each Boolean it receives straight to the view model's setRefreshBasket.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal class SetDefaultAddressCallback(
    private val model: ShipmentAndPaymentViewModel,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        model.setRefreshBasket(enabled)
    }
}
