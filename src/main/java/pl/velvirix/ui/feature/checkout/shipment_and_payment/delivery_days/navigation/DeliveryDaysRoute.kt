/*
 * Serializable route holding the post code and shipment group type for delivery days.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.delivery_days.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.ShipmentGroupType

@Serializable
data class DeliveryDaysRoute(
    val postCode: String,
    val shipmentGroupType: ShipmentGroupType
)
