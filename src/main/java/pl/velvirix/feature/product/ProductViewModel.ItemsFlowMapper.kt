/*
 * Maps each item count from the upstream flow to whether it is nonzero, so 0 gives false and 3 or
 * -1 gives true.
 */
package pl.velvirix.feature.product

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsFlowMapper(private val upstream: Flow<Int>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { itemsNumber ->
            collector.emit(itemsNumber != 0)
        }
    }
}
