/*
 * Leaves the shipment list untouched, null included, when a() on the availability value is true.
 * Otherwise it cuts each shipment's paymentMethods to those
 * GooglePayUtil.isSupportedWithoutGooglePay accepts.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.ec.b
import pl.velvirix.lib_service.model.CheckoutAllowedShipmentMethodsV1Response
import pl.velvirix.lib_ui_common.google_pay.GooglePayUtil

internal class GooglePayShipmentMethodsFilter() {
    suspend operator fun invoke(
        shipments: List<CheckoutAllowedShipmentMethodsV1Response>?,
        isGooglePayAvailable: b
    ): List<CheckoutAllowedShipmentMethodsV1Response>? {
        // If GooglePay Available `shipments` does not need to be updated
        if (isGooglePayAvailable.a() == true) {
            return shipments;
        }
        // A null list becomes empty here, so a null input gives null back only when Google Pay is
        // available.
        return (shipments ?: emptyList()).map { shipment ->
            shipment.copy(
                paymentMethods = shipment.paymentMethods.filter { paymentMethodResponse ->
                    GooglePayUtil.isSupportedWithoutGooglePay(paymentMethodResponse.paymentMethodId)
                }
            )
        }
    }
}
