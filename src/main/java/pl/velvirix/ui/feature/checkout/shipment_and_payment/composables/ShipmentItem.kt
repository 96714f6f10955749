/*
 * Immutable display data for one shipment option; as a data class, its equality and copy cover
 * every field, including tag and testTag, which stay null unless given.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment.composables

import pl.velvirix.lib_service.model.Picture
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.feature.checkout.composables.ShipmentDetailsItem

data class ShipmentItem(
    val name: String,
    val icon: Picture?,
    val cost: DeferrableString,
    val deliveryTexts: List<String>?,
    val selected: Boolean,
    val details: ShipmentDetailsItem?,
    val tag: Any? = null,
    val testTag: String? = null
)
