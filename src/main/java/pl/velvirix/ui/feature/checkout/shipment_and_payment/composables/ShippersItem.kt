/*
 * Holds the shipper options to choose from, each with a name, optional icon, cost text, selection
 * flag and ShipperCode.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_service.model.ShipperCode
import pl.velvirix.lib_ui_common.DeferrableString

data class ShippersItem(val shippers: List<Shipper>) {
    data class Shipper(
        val name: String,
        val icon: Picture?,
        val cost: DeferrableString,
        val isSelected: Boolean,
        val code: ShipperCode,
    )
}
