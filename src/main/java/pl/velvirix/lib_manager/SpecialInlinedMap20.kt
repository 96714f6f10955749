/*
 * Exposes an untyped upstream flow as Flow<Any?>, handing the downstream collector to a
 * SpecialInlinedMap20Collector on each collection.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap20(private val upstream: Flow<*>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialInlinedMap20Collector<Any?>(collector))
    }
}
