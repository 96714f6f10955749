package pl.velvirix.ui.feature.box

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

/** A [Function0] that produces the promotion items currently occupying the lazy list viewport. */
private class PromotionsSource(
    private val state: LazyListState,
) : Function0<List<LazyListItemInfo>> {
    /**
     * Reads layoutInfo on every call, so each result reflects the current scroll position.
     */
    override fun invoke(): List<LazyListItemInfo> = state.layoutInfo.visibleItemsInfo
}
