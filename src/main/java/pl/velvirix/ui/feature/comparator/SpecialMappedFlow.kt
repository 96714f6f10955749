/*
 * A cold flow that collects the nullable source again on every collect and routes values through
 * SpecialMappedCollector, which turns null lists into empty ones.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMappedFlow(private val d: Flow<List<ComparatorItem>?>) : Flow<List<ComparatorItem>> {
    override suspend fun collect(collector: FlowCollector<List<ComparatorItem>>) =
        d.collect(SpecialMappedCollector(collector))
}
