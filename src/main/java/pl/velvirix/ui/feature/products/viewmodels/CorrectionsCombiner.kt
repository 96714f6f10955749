/*
 * Packs a search correction state and the hint flag into one Corrections value, passing both
 * through unchanged.
 */
package pl.velvirix.ui.feature.products.viewmodels

object CorrectionsCombiner {
    suspend fun combine(
        correctionState: QueryProductsViewModel.SearchCorrectionState,
        showCorrectionHint: Boolean
    ): QueryProductsViewModel.Corrections {
        return QueryProductsViewModel.Corrections(correctionState, showCorrectionHint)
    }
}
