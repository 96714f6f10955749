/*
 * Presents an untyped upstream flow as Flow<String?>, mapping its elements through a
 * SpecialInlinedMap23Collector each time it is collected.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap23(private val upstream: Flow<*>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SpecialInlinedMap23Collector<Any?>(collector))
    }
}
