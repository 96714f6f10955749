/*
 * Turns a source of nullable checkouts into one of nullable shipment method types by handing the
 * source's a a ShipmentTypeCollector that wraps the given collector.
 */
package pl.velvirix.ui.feature.checkout

import com.microsoft.clarity.qv.b
import com.microsoft.clarity.qv.c
import pl.velvirix.lib_service.model.CheckoutResponseV1
import pl.velvirix.lib_service.model.ShipmentMethodType

internal class ShipmentTypeFlow(private val source: b<CheckoutResponseV1?>) : b<ShipmentMethodType?> {
    override suspend fun a(collector: c<ShipmentMethodType?>) {
        source.a(ShipmentTypeCollector(collector))
    }
}
