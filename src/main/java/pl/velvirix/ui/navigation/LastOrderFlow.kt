package pl.velvirix.ui.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import optional.LastOrderResponse

class LastOrderFlow(
    private val source: Flow<List<*>>,
) : Flow<LastOrderResponse<Int>> {
    /**
     * Each collect re-collects source, and every list becomes one response carrying its size.
     */
    override suspend fun collect(collector: FlowCollector<LastOrderResponse<Int>>) {
        source.collect(LastOrderCollector(collector))
    }
}
