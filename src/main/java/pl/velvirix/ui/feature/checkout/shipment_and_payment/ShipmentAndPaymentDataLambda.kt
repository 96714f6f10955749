/*
 * Combines shipment data, payment data and the amount into one CheckoutData value, passing each
 * argument through unchanged.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

private class ShipmentAndPaymentDataLambda {
    operator fun invoke(
        shipmentData: ShipmentAndPaymentViewModel.ShipmentData,
        paymentData: ShipmentAndPaymentViewModel.PaymentData,
        amount: Double
    ) = ShipmentAndPaymentViewModel.CheckoutData(shipmentData, paymentData, amount)
}
