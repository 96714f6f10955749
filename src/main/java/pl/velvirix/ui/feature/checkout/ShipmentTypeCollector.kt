/*
 * Wraps a downstream c of ShipmentMethodType? so it accepts any value. b casts each value to
 * CheckoutResponseV1? and forwards the selected shipment method, or null when the checkout or any
 * link in the chain is null.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.qv.c
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.ShipmentMethodType

internal class ShipmentTypeCollector<T>(private val collector: c<ShipmentMethodType?>) : c<T> {
    override suspend fun b(value: T) {
        val checkout = value as CheckoutResponseV1?
        val shipmentMethod = checkout
            ?.params
            ?.shipmentParamsCopy
            ?.shipmentMethodResponse
            ?.shipmentMethod
        collector.b(shipmentMethod)
    }
}
