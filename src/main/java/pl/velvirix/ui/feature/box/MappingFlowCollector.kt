/*
 * Forwards each number as true unless its toInt() is zero, so 0.7 becomes false.
 */
package pl.velvirix.ui.feature.box

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Number> {
    
    override suspend fun emit(number: Number) {
        collector.emit(number.toInt() != 0)
    }
}
