/*
 * Cold flow that maps a stream of orders to their texts maps; each collect starts a new collection
 * of the source through an OrderTextsCollector.
 */
package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Order

class OrderTextsFlow(private val source: Flow<Order?>) : Flow<Map<String, List<String>>?> {
    override suspend fun collect(collector: FlowCollector<Map<String, List<String>>?>) {
        source.collect(OrderTextsCollector(collector))
    }
}
