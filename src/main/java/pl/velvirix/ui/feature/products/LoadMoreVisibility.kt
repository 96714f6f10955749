/*
 * Returns true once the list has left its top: the first visible index is above 0, or it is 0 with
 * a positive scroll offset.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListState

internal class LoadMoreVisibility(private val lazyListState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        val showLoading =
            (
                    lazyListState.firstVisibleItemIndex == 0 && lazyListState.firstVisibleItemScrollOffset > 0
                            || lazyListState.firstVisibleItemIndex > 0
                    )
        return showLoading
    }
}
