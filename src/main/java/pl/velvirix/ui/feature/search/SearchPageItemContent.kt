/*
 * Renders one row of a mixed search page inside a lazy list: the entry at the given index is
 * matched against seven item types and drawn with its composable and the matching callback. The
 * callbacks are supplied once at construction and shared by every row, so each click reports the
 * item instance the composable was given. Entries of any other type draw nothing.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import pl.velvirix.ui.feature.search.composables.PhraseInCategory
import pl.velvirix.ui.feature.search.composables.PhraseInCategoryItem
import pl.velvirix.ui.feature.search.composables.Phrase
import pl.velvirix.ui.feature.search.composables.PhraseItem
import pl.velvirix.ui.feature.search.composables.SearchBanner
import pl.velvirix.ui.feature.search.composables.SearchBannerItem
import pl.velvirix.ui.feature.search.composables.SearchGroup
import pl.velvirix.ui.feature.search.composables.SearchGroupItem
import pl.velvirix.ui.feature.search.composables.SearchHistory
import pl.velvirix.ui.feature.search.composables.SearchHistoryHeader
import pl.velvirix.ui.feature.search.composables.SearchHistoryHeaderMarker
import pl.velvirix.ui.feature.search.composables.SearchHistoryItem
import pl.velvirix.ui.feature.search.composables.SearchProduct
import pl.velvirix.ui.feature.search.composables.SearchProductItem

/**
 * The index must lie within items, since items[index] throws IndexOutOfBoundsException otherwise;
 * the list may hold entries of any type, including null.
 */
internal class SearchPageItemContent(
    private val items: List<Any?>,
    private val onPhraseClick: (PhraseItem) -> Unit,
    private val onCategoryClick: (PhraseInCategoryItem) -> Unit,
    private val onBannerClick: (SearchBannerItem) -> Unit,
    private val onGroupClick: (SearchGroupItem) -> Unit,
    private val onHistoryClick: (SearchHistoryItem) -> Unit,
    private val onHistoryRemove: (SearchHistoryItem) -> Unit,
    private val onHeaderAction: () -> Unit,
    private val onProductClick: (SearchProductItem) -> Unit,
) {
    /**
     * Only the item and its callbacks drive the row; itemScope is not passed to any composable.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Type checks run top to bottom, so an entry matching several types takes the first
        // branch; SearchHistoryHeaderMarker rows pass no item data, only onHeaderAction; null and
        // unmatched entries fall to the else branch and emit nothing.
        when (val item = items[index]) {
            is PhraseItem -> Phrase(item, onPhraseClick)
            is PhraseInCategoryItem -> PhraseInCategory(item, onCategoryClick)
            is SearchBannerItem -> SearchBanner(item, onBannerClick)
            is SearchGroupItem -> SearchGroup(item, onGroupClick)
            is SearchHistoryItem -> SearchHistory(item, onHistoryClick, onHistoryRemove)
            is SearchHistoryHeaderMarker -> SearchHistoryHeader(onHeaderAction)
            is SearchProductItem -> SearchProduct(item, onProductClick)
            else -> Unit
        }
    }
}
