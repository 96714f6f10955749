/*
 * Handles InPost pack station removal by delegating wholly to the view model's map call.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal suspend fun inPostPackStationRemoveCoroutine(model: ShipmentAndPaymentViewModel) {
    model.map()
}
