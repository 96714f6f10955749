/*
 * Holds one immutable snapshot of the search screen: page and tab state, the query field's text
 * and selection, grouped results, the chosen group and an optional message.
 */
package pl.velvirix.ui.feature.search

import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.ui.feature.search.composables.SearchGroupItem

data class SearchUIState(
    val pagesState: SearchViewModel.PagesState,
    val queryTextFieldValue: TextFieldValue,
    val searchGroupItems: List<SearchGroupItem>,
    val selectedGroupName: String?,
    val uiMessage: UIMessage?
) {

    companion object {
        /**
         * Starting value, with no pages, hidden tabs, no position, an empty query field and
         * nothing selected or shown.
         */
        val empty = SearchUIState(
            SearchViewModel.PagesState(
                listOf(),
                areTabsVisible = false,
                position = null
            ),
            queryTextFieldValue = TextFieldValue(),
            searchGroupItems = emptyList(),
            selectedGroupName = null,
            uiMessage = null
        )
    }
}
