/*
 * Finds the first allowed-shipment entry whose shipmentMethodId equals the given type and returns
 * its allowed payment methods; a null input list or no match gives an empty list, and with
 * duplicate entries only the first counts.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_service.model.CheckoutPaymentMethodResponse
import pl.velvirix.lib_service.model.ShipmentMethodType

internal class AllowedPaymentMethodsLookup() {
    suspend operator fun invoke(
        allowedPaymentMethods: List<CheckoutAllowedShipmentMethodsV1Response>?,
        shipmentMethodType: ShipmentMethodType
    ): List<CheckoutPaymentMethodResponse> {
        return allowedPaymentMethods?.find {
            it.shipmentMethodId == shipmentMethodType
        }?.allowedPaymentMethods ?: emptyList()
    }
}
