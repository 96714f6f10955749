/*
 * Handles recipients data removal solely by calling the view model's reload.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal suspend fun recipientsDataRemoveCoroutine(model: ShipmentAndPaymentViewModel) {
    model.reload()
}
