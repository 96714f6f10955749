/*
 * Passes a delivery point id to the view model's pick handler.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

fun PolishPostDeliveryPointSelectCoroutine(
    model: ShipmentAndPaymentViewModel,
    id: String
) {
    model.onPolishPostDeliveryPointPick(id)
}
