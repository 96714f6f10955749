/*
 * Supplies six availability sections as preview parameters for the card, one preview per value.
 * The times are taken from the wall clock once, when the values are built, and are not refreshed.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.time.Instant
import java.time.temporal.ChronoUnit

private class ShipmentAvailabilityPreviewProvider :
    PreviewParameterProvider<ComparatorProductShipmentAvailabilityItem.AvailabilitySection> {

    override val values: Sequence<ComparatorProductShipmentAvailabilityItem.AvailabilitySection> = run {
        // One hour ahead, so the Available preview starts its countdown near one hour and uses the
        // long format, which includes hours.
        val arrivalTime = Instant.now().plus(1, ChronoUnit.HOURS)
        // Set to the current instant. Only its date appears, through the dotted date format in the
        // pre-sale description.
        val preSaleEndTime = Instant.now()

        sequenceOf(
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Available(
                buyInMessage = "Kup teraz, zamówienie otrzymasz jutro",
                expirationTime = arrivalTime,
            ),
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Unavailable,
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Hidden,
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.PreSale(
                endDate = preSaleEndTime,
            ),
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Loading,
            ComparatorProductShipmentAvailabilityItem.AvailabilitySection.Failed,
        )
    }
}
