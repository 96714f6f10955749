/*
 * Reports whether a lazy list is scrolling up, down or not at all. A derived state compares the
 * first visible item index and offset with the last recorded position during a scroll, then
 * records the new position, and the public property reads that state.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.foundation.lazy.LazyListState

internal class DirectionAwareLazyListState(private val lazyListState: LazyListState) {
    enum class ScrollDirection {
        None,
        Up,
        Down
    }

    /**
     * Seeded at construction, so the first scroll is compared against the starting position.
     */
    private var previousIndex = lazyListState.firstVisibleItemIndex
    private var previousOffset = lazyListState.firstVisibleItemScrollOffset

    // Compares the first visible item and its offset with the last seen position while scrolling.
    private val direction: State<ScrollDirection> = derivedStateOf {
        when {
            // While no scroll is in progress, the saved position stays unchanged.
            !lazyListState.isScrollInProgress -> ScrollDirection.None
            else -> {
                val currentIndex = lazyListState.firstVisibleItemIndex
                val currentOffset = lazyListState.firstVisibleItemScrollOffset
                // Offsets are compared only within the same item, e.g. index 3 offset 40 to offset
                // 10 gives Up.
                val direction = if (currentIndex == previousIndex) {
                    when {
                        currentOffset > previousOffset -> ScrollDirection.Down
                        currentOffset < previousOffset -> ScrollDirection.Up
                        else -> ScrollDirection.None
                    }
                } else {
                    // A changed index decides alone, e.g. index 3 to 4 gives Down whatever the
                    // offsets.
                    if (currentIndex > previousIndex) ScrollDirection.Down else ScrollDirection.Up
                }
                // Saved after comparing, so the next recomputation compares against this position.
                previousOffset = currentOffset
                previousIndex = currentIndex
                direction
            }
        }
    }

    val scrollDirection: ScrollDirection
        get() = direction.value
}
