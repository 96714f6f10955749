/*
 * Turns each emitted ShipmentAndPaymentUIState into a map from CheckoutItemKey to the list index
 * where that section starts, then passes the map downstream. Sections are visited in a fixed
 * order. Each non-null section records the running offset and then advances it by the size that
 * SectionSizes reports for it. Absent sections get no key and add nothing, so the sections after
 * them move up.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import checkoutsections.SectionSizes

internal class MappingCollector(private val collector: FlowCollector<Map<CheckoutItemKey, Int>>) : FlowCollector<ShipmentAndPaymentUIState> {
    override suspend fun emit(value: ShipmentAndPaymentUIState) {
        value.apply {
            // Maps each present section to the list index at which it starts
            var currentSize = 0
            val mapping = buildMap {
                // The timer helper takes up leading rows but gets no key of its own. It only
                // pushes every later section down.
                if (boxPromotionTimerHelper != null) {
                    currentSize += SectionSizes.timerHelper()
                }
                // The size depends on the shipments value itself. For example, if the timer helper
                // counts 1 and these shipments count 3, Shipments maps to 1 and the next present
                // section maps to 4.
                shipments?.let {
                    put(CheckoutItemKey.Shipments, currentSize)
                    currentSize += SectionSizes.shipments(it)
                }
                if (recipientTypeChooser != null) {
                    put(CheckoutItemKey.RecipientTypeChooser, currentSize)
                    currentSize += SectionSizes.recipientTypeChooser()
                }
                // The company and private consumer invoice sections share the invoiceSection size
                // but sit at different points in the order.
                if (companyInvoiceDetails != null) {
                    put(CheckoutItemKey.CompanyInvoice, currentSize)
                    currentSize += SectionSizes.invoiceSection()
                }
                if (recipientsDetails != null) {
                    put(CheckoutItemKey.RecipientsDetails, currentSize)
                    currentSize += SectionSizes.recipientsDetails()
                }
                if (privateConsumerInvoiceDetails != null) {
                    put(CheckoutItemKey.PrivateConsumerInvoice, currentSize)
                    currentSize += SectionSizes.invoiceSection()
                }
                if (fillInsuranceDataItem != null) {
                    put(CheckoutItemKey.FillInsuranceData, currentSize)
                    currentSize += SectionSizes.fillInsuranceData()
                }
                if (deliveryDays != null) {
                    put(CheckoutItemKey.DeliveryDays, currentSize)
                    currentSize += SectionSizes.deliveryDays()
                }
                if (shippers != null) {
                    put(CheckoutItemKey.Shippers, currentSize)
                    currentSize += SectionSizes.shippers()
                }
                if (giftCardItems != null) {
                    put(CheckoutItemKey.GiftCards, currentSize)
                    currentSize += SectionSizes.giftCards()
                }
                // Payments is last, so its size is never added, because no later section needs an
                // offset.
                if (paymentItems != null) {
                    put(CheckoutItemKey.Payments, currentSize)
                }
            }
            // emit suspends until the downstream collector has handled this map, so the next state
            // is mapped only after that.
            collector.emit(mapping)
        }
    }
}
