/*
 * Flow that, each time it is collected, collects its source through
 * GraphsAlreadySetTrueFilterCollector, so only true values reach the collector.
 */
package pl.velvirix.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GraphsAlreadySetTrueFilterFlow<T>(
    private val source: Flow<T>
) : Flow<T>  {
    override suspend fun collect(collector: FlowCollector<T>) = source.collect(GraphsAlreadySetTrueFilterCollector<T>(collector))
}
