/*
 * Wraps the profile section items to render, with EMPTY as a shared state holding no items.
 */
package pl.velvirix.feature.profile.shipment_data

import pl.velvirix.feature.profile.core.composables.ProfileSectionItem

data class ShipmentDataUIState(
    val items: List<ProfileSectionItem>,
) {
    companion object {
        val EMPTY = ShipmentDataUIState(emptyList())
    }
}
