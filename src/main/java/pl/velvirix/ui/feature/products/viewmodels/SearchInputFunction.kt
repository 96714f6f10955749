/*
 * Chooses the text shown in the search input.
 */
package pl.velvirix.ui.feature.products.viewmodels

import app.promotion.listings.SortAndQuery

object SearchInputFunction {
    suspend operator fun invoke(
        searchQuery: SortAndQuery,
        searchCorrections: QueryProductsViewModel.SearchCorrectionState,
        useCorrected: Boolean
    ): String {
        // A Corrected state wins over the query's own text. With useCorrected false, the user's
        // original wording is returned.
        return if (searchCorrections is QueryProductsViewModel.SearchCorrectionState.Corrected) {
            if (useCorrected) {
                searchCorrections.correctedQuery
            } else {
                searchCorrections.originalQuery
            }
        } else {
            // Any other correction state falls back to the query text, and missing text yields an
            // empty string.
            searchQuery.queryField.searchText ?: ""
        }
    }
}
