/*
 * Turns each triple of merge flags into a merge-offers state and an enabled flag, and pushes both
 * to the filters interactor on every emission.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.ui.feature.products.viewmodels.interactor.QueryProductsFiltersInteractor

/**
 * Collects merge-flag triples and places
 * them into [QueryProductsViewModel.getFiltersInteractor] state.
 *
 * @param model The enclosing [QueryProductsViewModel].
 */
internal class MergeOffersCollector(
    private val model: QueryProductsViewModel,
) : FlowCollector<Triple<Boolean, Boolean, Boolean>> {

    override suspend fun emit(value: Triple<Boolean, Boolean, Boolean>) = emitMergeState(value)

    /**
     * Precedence is that a blocked model or a false canMerge gives None, otherwise canUnmerge
     * gives Split, otherwise Merge; for example (true, false, true) with no block gives Merge and
     * isEnabled false.
     */
    suspend fun emitMergeState(triple: Triple<Boolean, Boolean, Boolean>) {
        val (canMerge, canUnmerge, isMergeEnabled) = triple
        model.getFiltersInteractor().setMergeState(
            state = if (model.isMergeBlocked || !canMerge) {
                QueryProductsFiltersInteractor.MergeOffersState.None
            } else if (canUnmerge) {
                QueryProductsFiltersInteractor.MergeOffersState.Split
            } else {
                QueryProductsFiltersInteractor.MergeOffersState.Merge
            },
            isEnabled = !isMergeEnabled
        )
    }
}
