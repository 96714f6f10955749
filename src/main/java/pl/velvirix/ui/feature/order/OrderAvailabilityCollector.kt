/*
 * Passes each upstream Int downstream as a Boolean, true whenever it is nonzero.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.FlowCollector

class OrderAvailabilityCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) = collector.emit(value != 0)
}
