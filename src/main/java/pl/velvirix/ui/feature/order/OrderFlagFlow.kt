/*
 * Adapts an Int flow into a Boolean one; each collection wraps the collector to convert the
 * values.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderFlagFlow(
    private val flow: Flow<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(OrderFlagCollector(collector))
}
