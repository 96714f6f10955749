/*
 * Adapts a downstream collector by passing on each order's texts map, or null when the order is
 * null.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Order

class OrderTextsCollector(
    private val collector: FlowCollector<Map<String, List<String>>?>
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) {
        val order = value
        collector.emit(order?.texts)
    }
}
