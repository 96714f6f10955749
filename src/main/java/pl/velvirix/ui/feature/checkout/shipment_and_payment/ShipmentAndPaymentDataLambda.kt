package pl.velvirix.ui.feature.checkout.shipment_and_payment

/**
 * Bundles shipment data, payment data and the amount into one value.
 */
private class ShipmentAndPaymentDataLambda {
    operator fun invoke(
        shipmentData: ShipmentAndPaymentViewModel.ShipmentAndPaymentData.ShipmentData,
        paymentData: ShipmentAndPaymentViewModel.ShipmentAndPaymentData.PaymentData,
        amount: Double
    ) = ShipmentAndPaymentViewModel.ShipmentAndPaymentData(shipmentData, paymentData, amount)
}
