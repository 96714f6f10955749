/*
 * Packs shipment data, payment data, total price and comment into one CheckoutData without
 * changing any value; though marked suspend, it never suspends.
 */
package pl.velvirix.ui.feature.checkout.summary

import pl.velvirix.ui.feature.checkout.summary.SummaryViewModel.CheckoutData

internal object CheckoutDataCombiner {

    suspend fun combine(
        shipmentData: CheckoutData.ShipmentData,
        paymentData: CheckoutData.PaymentData,
        totalPrice: Double,
        comment: String
    ): CheckoutData {
        return CheckoutData(
            shipmentData = shipmentData,
            paymentData = paymentData,
            totalPrice = totalPrice,
            comment = comment
        )
    }
}
