/*
 * Holds the filter list screen state: a pending one-shot command, the mixed item list that the
 * dialog renders by type, and the header state. EMPTY is a starting value with no command, no
 * items, no header action and no divider.
 */
package pl.velvirix.ui.feature.products.filter.filter_list

data class FilterListUiState(
    val command: FilterListViewModel.ResultEvent?,
    val items: List<Any>,
    val headerState: FilterListViewModel.HeaderState,
) {
    companion object {
        val EMPTY = FilterListUiState(
            command = null,
            items = emptyList(),
            headerState = FilterListViewModel.HeaderState(
                action = FilterListViewModel.HeaderAction.None,
                showHeaderDivider = false,
            ),
        )
    }
}
