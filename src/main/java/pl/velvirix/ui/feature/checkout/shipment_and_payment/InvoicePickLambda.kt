/*
 * Forwards a picked invoice profile id and its selected flag to the view model.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

internal fun InvoicePickLambda(
    model: ShipmentAndPaymentViewModel,
    dataId: String,
    selected: Boolean
) {
    model.selectInvoice(dataId, selected)
}
