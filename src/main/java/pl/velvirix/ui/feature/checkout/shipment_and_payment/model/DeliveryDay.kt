/*
 * Holds one delivery day offered for a checkout shipment: its display texts, a cost that is
 * resolved later, an optional badge, selection and availability flags, and the instants it covers.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.model

import java.time.Instant
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.DeferrableString

data class DeliveryDay(
    val dateDescription: String,
    val date: String,
    val cost: DeferrableString,
    val badge: Badge?,
    val isSelected: Boolean,
    val dateRange: List<Instant>,
    val shipmentGroupType: ShipmentGroupType,
    val isAvailable: Boolean,
) {
    /**
     * A day has no badge when this value is null.
     */
    enum class Badge {
        LastCall,
        Standard,
        Quickest,
    }
}
