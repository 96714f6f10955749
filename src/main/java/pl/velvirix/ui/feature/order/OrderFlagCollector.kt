/*
 * Forwards every upstream Int downstream as a Boolean, where zero becomes false.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.FlowCollector

class OrderFlagCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = collector.emit(value != 0)
}
