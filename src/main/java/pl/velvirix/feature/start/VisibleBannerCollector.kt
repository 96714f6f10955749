/*
 * For each index list plus one index past its end, reports ProductsItemBase items still showing a
 * skeleton; [3,4] checks 3, 4 and 5. last() throws on empty lists.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_composables.ProductsItemBase

internal class VisibleBannerCollector(
    private val state: StartUIState,
    private val onBannerVisible: (ProductsItemBase) -> Unit
): FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        value.plus(value.last() + 1).forEach { index ->
            val item = state.items.getOrNull(index)
            if (item is ProductsItemBase && item.showSkeleton) {
                onBannerVisible(item)
            }
        }
    }
}
