/*
 * Populates a lazy list from state.searchGroupItems, one SearchGroup row per entry, with content
 * types from SearchResultsItemAtB.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.lazy.LazyListScope
import pl.velvirix.ui.feature.search.composables.SearchGroupItem

internal class SearchResultsListBuilder(
    private val state: SearchUIState,
    private val onClick: (SearchGroupItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // Read once per build, so count, content types and rows all index the same list; an empty
        // list adds no rows.
        val items = state.searchGroupItems
        val content = SearchResultsItemContent(items, onClick)
        // With key = null, rows are keyed by position, so reordering groups does not carry row
        // state along.
        lazyList.items(
            count = items.size,
            key = null,
            contentType = SearchResultsItemAtB(SearchResultsTypeKey, items),
            itemContent = { index -> content(this, index) },
        )
    }
}
