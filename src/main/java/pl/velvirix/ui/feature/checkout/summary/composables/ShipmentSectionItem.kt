/*
 * Immutable display model for the shipment part of the checkout summary: a section header plus one
 * shipment's values. Texts are DeferrableString; the icon, delivery text and details may be null.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem

data class ShipmentSectionItem(
    val sectionHeaderItem: SectionHeaderItem,
    val shipment: Shipment,
) {
    data class Shipment(
        val name: DeferrableString,
        val icon: Picture?,
        val cost: DeferrableString,
        val deliveryText: String?,
        val details: ShipmentDetailsItem?,
        val additionalInfo: ShipmentAdditionalInfo,
        val shipmentGroupType: ShipmentGroupType,
        val testTag: String? = null,
    ) {

        /**
         * A closed set of cases, so a when over it can be exhaustive. Only Courier carries data:
         * its badge flag.
         */
        sealed class ShipmentAdditionalInfo {
            data class Courier(val showDeliveryForTodayBadge: Boolean): ShipmentAdditionalInfo()
            data object None: ShipmentAdditionalInfo()
        }
    }
}
