/*
 * Computes the index just after the last visible list item from the list state's current layout.
 */
package pl.velvirix.ui.feature.shopping_lists.list

import androidx.compose.foundation.lazy.LazyListState

import pl.velvirix.lib_common.intOrZero

internal class NextIndexLambdaI(
    private val listState: LazyListState
):() -> Int? {
    override fun invoke(): Int? {
        val products = listState.layoutInfo.visibleItemsInfo
        val lastIndex = products.lastOrNull()?.index.intOrZero()
        // A last index of 9 yields 10, and a last index of 0 yields null.
        return lastIndex.takeIf { it > 0 }?.inc()
    }
}
