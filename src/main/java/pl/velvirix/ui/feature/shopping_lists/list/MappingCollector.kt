/*
 * Adapts a collector of LastOrderResponse so that it accepts lists: each emitted list is replaced
 * by the factory's response built from the list's size and then forwarded.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import kotlinx.coroutines.flow.FlowCollector
import ua.LastOrderResponse
import ua.LastOrderResponseFactory

class MappingCollector(
    private val collector: FlowCollector<LastOrderResponse>
) : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        collector.emit(
            LastOrderResponseFactory.create(value.size)
        )
    }
}
