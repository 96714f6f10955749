/*
 * Wraps an Int flow so each collected value reaches the downstream collector as a Boolean.
 */
package pl.velvirix.manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanMapFlow(
    private val upstream: Flow<Int>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanMapFlowCollector(collector))
    }
}
