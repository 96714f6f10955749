/*
 * Draws the search group at a given index as a SearchGroup row.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.velvirix.ui.feature.search.composables.SearchGroupItem
import pl.velvirix.ui.feature.search.composables.SearchGroup

internal class SearchResultsItemContent(
    private val items: List<SearchGroupItem>,
    private val onClick: (SearchGroupItem) -> Unit,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val group = items[index]
        // A ResultClickAction made here ties the click to this group, so onClick reports it
        // whatever argument the row passes.
        SearchGroup(group, ResultClickAction(onClick, group))
    }
}
