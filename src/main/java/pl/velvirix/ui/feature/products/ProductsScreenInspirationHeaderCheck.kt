/*
 * Returns true while the first visible item is index 0, carries the inspiration header key, and is
 * scrolled no further than height.value; with no visible items the key test fails and the result
 * is false.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

@Suppress("ConstructorParameterNaming")
internal class ProductsScreenInspirationHeaderCheck(
    private val listState: LazyListState,
    private val height: State<Int>
) : () -> Boolean {
    override fun invoke(): Boolean =
        listState.firstVisibleItemIndex == 0 &&
                listState.layoutInfo.visibleItemsInfo.firstOrNull()
                    ?.key == "inspirationDetailsHeaderItemKey" &&
                listState.firstVisibleItemScrollOffset <= height.value
}
