/*
 * Adapts a flow of nullable menu-item lists into a non-null flow. On each collect it subscribes to
 * the delegate again and wraps the downstream collector in MenuItemsMappedFlowFlowCollector.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MenuItemsMappedFlow(private val delegate: Flow<List<ContextMenuItem>?>) : Flow<List<ContextMenuItem>> {
    override suspend fun collect(collector: FlowCollector<List<ContextMenuItem>>) {
        this.delegate.collect(MenuItemsMappedFlowFlowCollector(collector))
    }
}
