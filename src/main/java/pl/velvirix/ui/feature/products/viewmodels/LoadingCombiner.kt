/*
 * Reduces the search-bar and load-more flags to a single loading flag that is true if either one
 * is set.
 */
package pl.velvirix.ui.feature.products.viewmodels

internal class LoadingCombiner {
    suspend operator fun invoke(
        searchBarLoading: Boolean,
        loadingMore: Boolean,
    ): Boolean {
        return searchBarLoading || loadingMore
    }
}
