/*
 * Holds the search text behind an empty products search result.
 */
package pl.velvirix.ui.feature.products.composables

data class NoSearchResultsItem(
    val searchText: String
)
