/*
 * Holds one shipment-availability entry for a compared product: a section drawn from a closed set
 * of states, plus an optional tag of any type.
 */
package pl.velvirix.ui.feature.comparator.composables

import java.time.Instant

data class ComparatorProductShipmentAvailabilityItem(
    val section: AvailabilitySection,
    val tag: Any? = null,
){

    /**
     * Sealed, so an exhaustive when over a section must handle all seven cases.
     */
    sealed class AvailabilitySection {
        data class Available(
            val buyInMessage: String,
            val expirationTime: Instant,
        ): AvailabilitySection()

        data class AvailableGeneric(
            val title: String,
            val subtitle: String,
        ): AvailabilitySection()

        object Unavailable : AvailabilitySection()

        object Hidden : AvailabilitySection()

        data class PreSale(
            val endDate: Instant
        ): AvailabilitySection()

        object Loading : AvailabilitySection()

        object Failed : AvailabilitySection()
    }
}
