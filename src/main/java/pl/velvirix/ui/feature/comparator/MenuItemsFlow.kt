/*
 * Adapts a flow of nullable item lists so that collectors never receive null, delegating each
 * value to MenuItemsMapCollector.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuItemsFlow(private val upstream: Flow<List<Any?>?>) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) =
        upstream.collect(MenuItemsMapCollector(collector))
}
