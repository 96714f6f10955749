/*
 * Stores one search history phrase and exposes it through a read accessor.
 */
package pl.velvirix.ui.feature.search.composables

data class SearchHistoryItem(
    private val phrase: String,
) {
    fun readPhrase() = phrase
}
