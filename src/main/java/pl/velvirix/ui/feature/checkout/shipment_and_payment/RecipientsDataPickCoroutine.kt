/*
 * Passes the given phone to the view model's pickRecipientsData and does nothing else.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal suspend fun recipientsDataPickCoroutine(model: ShipmentAndPaymentViewModel, phone: String) {
    model.pickRecipientsData(phone)
}
