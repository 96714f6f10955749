/*
 * Forwards product menu lists to the wrapped collector, substituting an empty list for null so
 * downstream never sees null.
 */
package pl.velvirix.ui.feature.comparator

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_composables.PopupMenuNavigationItem

class ProductMenuItemsCollector(private val collector: FlowCollector<List<PopupMenuNavigationItem?>>) :
    FlowCollector<List<PopupMenuNavigationItem?>?> {
    override suspend fun emit(value: List<PopupMenuNavigationItem?>?) = collector.emit(value.orEmpty())
}
