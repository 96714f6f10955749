/*
 * Presents an Int flow as a Boolean flow by wrapping each downstream collector so that nonzero
 * values arrive as true.
 */
package pl.velvirix.ui.feature.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderAvailabilityFlow(
    private val flow: Flow<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(OrderAvailabilityCollector(collector))
}
