/*
 * Each call pairs the current scrollDirection of the DirectionAwareLazyListState with the current
 * value of the Boolean State. Both are read fresh on every invocation.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.runtime.State

internal class ScrollStateSupplier(private val lazyListState: DirectionAwareLazyListState, private val booleanState: State<Boolean>) : () -> Pair<DirectionAwareLazyListState.ScrollDirection, Boolean> {
    override fun invoke(): Pair<DirectionAwareLazyListState.ScrollDirection, Boolean> {
        val direction = lazyListState.scrollDirection
        val stickyHeaderElevated = booleanState.value
        return Pair(direction, stickyHeaderElevated)
    }
}
