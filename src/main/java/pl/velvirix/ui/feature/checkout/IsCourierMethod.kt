package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.ShipmentMethodType

/**
 * Checks if shipment method is the courier delivery method
 */
internal object IsCourierMethod : (ShipmentMethodType) -> Boolean {
    /**
     * Only the Courier type matches; Unknown and all others give false.
     */
    override fun invoke(method: ShipmentMethodType) =
        method == ShipmentMethodType.Courier
}
