/*
 * Scrolls the list to item index 1 with scroll offset offset minus height.value. With height 200
 * and offset 56 that offset is -144.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

internal class ProductsScreenTimerCoroutine(
    private val listState: LazyListState,
    private val offset: Int,
    private val height: State<Int>
) {

    @Suppress("MagicNumber")
    suspend operator fun invoke() {
        val index = 1
        listState.scrollToItem(index, -height.value + offset)
    }
}
