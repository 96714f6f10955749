/*
 * Fills a card's column with a full-width lazy list of search groups, built by
 * SearchResultsListBuilder from the state and the click handler.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.feature.search.composables.SearchGroupItem

internal class SearchResultCardContent(
    private val state: SearchUIState,
    private val onClick: (SearchGroupItem) -> Unit,
) {
    @Composable
    private fun cardContent(thisCard: ColumnScope) {
        // A new builder is made on every composition, so it reads the state's current
        // searchGroupItems each time the list content is built.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            content = SearchResultsListBuilder(state, onClick),
        )
    }

    /**
     * Forwarding to cardContent lets this object stand in for a column-scoped composable lambda.
     */
    @Composable
    operator fun invoke(thisCard: ColumnScope) = cardContent(thisCard)
}
