/*
 * Forwards each upstream value to the wrapped collector, turning a null list into an empty one.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.FlowCollector

class MenuItemsMapCollector(private val collector: FlowCollector<List<Any?>>) :
    FlowCollector<List<Any?>?> {
    override suspend fun emit(value: List<Any?>?) = collector.emit(value.orEmpty())
}
