/*
 * Forwards each Int as a Boolean: zero gives false, anything else (for example -3) gives true.
 */
package pl.velvirix.manager

import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlowCollector(
    private val collector: FlowCollector<Boolean>
) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(value != 0)
    }
}
