/*
 * A flow whose every collect call collects the upstream through SpecialMap1Collector and forwards
 * its emissions.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMap1<T>(private val upstream: Flow<T?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SpecialMap1Collector(collector))
    }
}
