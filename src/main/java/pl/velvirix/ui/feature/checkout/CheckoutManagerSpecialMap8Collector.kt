/*
 * Emits exactly one nullable shipment price for each upstream response.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.CheckoutResponseV1

class CheckoutManagerSpecialMap8Collector(
    val collector: FlowCollector<Double?>,
    val manager: CheckoutManager
) : FlowCollector<CheckoutResponseV1?> {
    override suspend fun emit(value: CheckoutResponseV1?) {
        // A null response skips the manager and emits null. Otherwise the result of
        // getShipmentPrice is emitted.
        val value1 =
            value?.let { manager.getShipmentPrice(it) }
        collector.emit(value = value1)
    }
}
