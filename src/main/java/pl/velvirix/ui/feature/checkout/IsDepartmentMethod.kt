package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.ShipmentMethodType

/**
 * Checks if shipment method is the department delivery method
 */

internal object IsDepartmentMethod : (ShipmentMethodType) -> Boolean {
    /**
     * Only the Department type matches; every other type gives false.
     */
    override fun invoke(method: ShipmentMethodType) =
        method == ShipmentMethodType.Department
}
