package pl.velvirix.ui.feature.checkout.thank_you

import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

class MappedCollector(
    private val collector: FlowCollector<Map<String, String>?>
) : FlowCollector<LastOrderResponse> {
    override suspend fun emit(value: LastOrderResponse) {
        val order = value.order
        // A response without an order emits null rather than being skipped.
        collector.emit(order?.texts)
    }
}
