/*
 * Decides whether skeleton placeholders show. They never show while explicitLoading is true;
 * otherwise they show when remote config asks for them or corrections are still loading.
 */
package pl.velvirix.ui.feature.products.viewmodels

object ShowSkeletonsFunction {
    suspend operator fun invoke(
        explicitLoading: Boolean,
        showRemoteConfigSkeletons: Boolean,
        corrections: QueryProductsViewModel.Corrections
    ): Boolean {
        return !explicitLoading && (showRemoteConfigSkeletons ||
            corrections.correctionState is QueryProductsViewModel.SearchCorrectionState.Loading)
    }
}
