package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.FlowCollector
import optional.LastOrderResponse
import optional.LastOrderResponseFactory

class LastOrderCollector(
    private val collector: FlowCollector<LastOrderResponse<Int>>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // An empty list passes null to the factory instead of zero.
        collector.emit(LastOrderResponseFactory.create(value.size.takeIf { it > 0 }))
    }
}
