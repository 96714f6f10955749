/*
 * Finds the sticky-filters entry among the visible items. It returns that entry's offset, paired
 * with whether the offset is at most height.value minus offset. With offset 120, height 200 and
 * offset 56 the result is 120 to true, since 120 <= 144.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.intOrZero

internal class ProductsScreenStickyFiltersCheck(
    private val listState: LazyListState,
    private val offset: Int,
    private val height: State<Int>
) : () -> Pair<Int, Boolean> {
    override fun invoke(): Pair<Int, Boolean> {
        val stickyFiltersOffset =
            listState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.key == "stickyFiltersItemKey" }
                ?.offset

        // When the entry is not visible the offset is null, and both halves come from intOrZero
        // and booleanOrFalse.
        return stickyFiltersOffset.intOrZero() to
                stickyFiltersOffset?.let { it <= height.value - offset }.booleanOrFalse()
    }
}
