/*
 * Holds one checkout and reports whether a given method equals the shipmentMethodId selected in
 * its shipment params, read on each call.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.ShipmentMethodType

internal class IsSelectedShipmentMethod(
    private val checkout: CheckoutResponseV1
) : (ShipmentMethodType) -> Boolean {
    override fun invoke(method: ShipmentMethodType): Boolean {
        return method == checkout.params.shipmentParams.shipmentMethod.shipmentMethodId
    }
}
