/*
 * Presents an untyped upstream flow as Flow<List<String>?>, mapping each element through a
 * SpecialInlinedMap26Collector on every collection.
 */
package pl.velvirix.lib_manager

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap26(private val upstream: Flow<*>) : Flow<List<String>?> {

    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect(SpecialInlinedMap26Collector<Any?>(collector))
    }
}
