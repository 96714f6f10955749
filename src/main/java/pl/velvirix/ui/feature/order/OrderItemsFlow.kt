/*
 * Exposes a nullable Order flow as a flow of order texts, mapping every value through the
 * collector wrapper on each collection.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Order

class OrderItemsFlow(
    private val flow: Flow<Order?>
) : Flow<Map<String, List<String>>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<String>>?>) = flow.collect(OrderItemsCollector(collector))
}
