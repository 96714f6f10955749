/*
 * Adapts an untyped flow of shipment parameters into a flow of the selected delivery method by
 * collecting the source through a CheckoutManagerMap2Collector.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.SelectedDelivery

class CheckoutManagerMap2(
    private val source: Flow<Any?>
) : Flow<SelectedDelivery?> {
    override suspend fun collect(collector: FlowCollector<SelectedDelivery?>) {
        source.collect(CheckoutManagerMap2Collector(collector))
    }
}
