/*
 * Replaces each emitted Order with its texts map, and emits null downstream when the order itself
 * is null.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Order

class OrderItemsCollector(
    private val collector: FlowCollector<Map<String, List<String>>?>
) : FlowCollector<Order?> {
    override suspend fun emit(value: Order?) = collector.emit(value?.texts)
}
