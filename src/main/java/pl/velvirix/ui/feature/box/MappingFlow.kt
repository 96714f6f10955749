/*
 * Converts a number flow into a boolean flow, emitting one boolean per upstream value through
 * MappingFlowCollector.
 */
package pl.velvirix.ui.feature.box

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappingFlow(private val upstream: Flow<Number>) : Flow<Boolean> {
    
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappingFlowCollector(collector))
    }
}
