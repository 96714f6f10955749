/*
 * True for any shipment method type other than ShipmentMethodType.Unknown.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.ShipmentMethodType

internal object IsKnownShipmentMethod : (ShipmentMethodType) -> Boolean {
    override fun invoke(shipment: ShipmentMethodType) = shipment != ShipmentMethodType.Unknown
}
