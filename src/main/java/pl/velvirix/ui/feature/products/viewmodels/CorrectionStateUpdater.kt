/*
 * Collector that publishes each correction state to the view model; a correction also rewrites the
 * query's search text.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel.SearchCorrectionState

class CorrectionStateUpdater(private val model: QueryProductsViewModel) :
    FlowCollector<SearchCorrectionState> {
    override suspend fun emit(value: SearchCorrectionState) {
        model.correctionStateFlow.update { value }
        // Loading and NoResults leave the query unchanged; only a Correction swaps in its
        // corrected text.
        if (value is SearchCorrectionState.Correction) {
            model.sortAndQueryFlow.update { state ->
                state.copy(query = state.query.copy(searchText = value.correctedText))
            }
        }
    }
}
