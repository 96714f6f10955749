package pl.velvirix.feature.product.shipment.composables

import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDResources

/**
 * One shipment method row: its name, its (lowest) price and an optional note. The corner radii
 * let consecutive rows form one rounded card.
 */
data class ProductShipmentCostItem(
    val shipmentName: String,
    val shipmentPrice: DeferrableString,
    val additionalInfo: DeferrableString?,
    val topCornerRadius: XDResources.Radius = XDResources.Radius.Radius8,
    val bottomCornerRadius: XDResources.Radius = XDResources.Radius.Radius8,
)
