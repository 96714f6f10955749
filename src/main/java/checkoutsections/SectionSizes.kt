package checkoutsections

import pl.velvirix.ui.feature.checkout.shipment_and_payment.composables.ShipmentItem

/**
 * How many rows each section of the shipment and payment list takes, as the list builds them: the
 * shipments section has a header row and one row per shipment, the gift cards a header and the
 * row of cards, every other section one row.
 */
internal object SectionSizes {
    fun timerHelper(): Int = 1

    fun shipments(shipments: List<ShipmentItem>): Int = 1 + shipments.size

    fun recipientTypeChooser(): Int = 1

    fun invoiceSection(): Int = 1

    fun recipientsDetails(): Int = 1

    fun fillInsuranceData(): Int = 1

    fun deliveryDays(): Int = 1

    fun shippers(): Int = 1

    fun giftCards(): Int = 2
}
