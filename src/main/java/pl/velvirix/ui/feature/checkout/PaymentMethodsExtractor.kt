/*
 * Function object that returns a shipment entry's allowedPaymentMethods list, so it can be passed
 * wherever a mapping from a shipment to its payment methods is expected.
 */
package pl.velvirix.ui.feature.checkout

import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_service.model.CheckoutPaymentMethodResponse

internal object PaymentMethodsExtractor : (CheckoutAllowedShipmentMethodsV1Response) -> List<CheckoutPaymentMethodResponse> {
    override fun invoke(shipment: CheckoutAllowedShipmentMethodsV1Response) = shipment.allowedPaymentMethods
}
