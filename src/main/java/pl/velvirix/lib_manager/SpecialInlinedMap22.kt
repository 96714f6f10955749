/*
 * Presents an untyped upstream flow as Flow<Double>, mapping its elements through a
 * SpecialInlinedMap22Collector each time it is collected.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap22(private val upstream: Flow<*>) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(SpecialInlinedMap22Collector<Any?>(collector))
    }
}
