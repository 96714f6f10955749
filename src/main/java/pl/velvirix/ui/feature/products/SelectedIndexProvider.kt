package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState
import pl.velvirix.lib_common.intOrZero

internal class SelectedIndexProvider(
    private val listState: LazyListState
) : () -> Int? {
    // 1-based position of the first visible item, or null while the list is at its first item
    override fun invoke(): Int? {
        val first = this.listState.layoutInfo.visibleItemsInfo.firstOrNull()
        // An empty visible list gives index 0 and so null; index 3 returns 4.
        val index = first?.index.intOrZero()
        return if (index > 0) index + 1 else null
    }
}
