/*
 * Turns each search text into correction states for a downstream collector: Loading first, then
 * either a Correction built from the first repository suggestion or NoResults when none came back.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel.SearchCorrectionState

class QueryCorrectionCollector(
    private val collector: FlowCollector<SearchCorrectionState>,
    private val model: QueryProductsViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(SearchCorrectionState.Loading)
        collector.emit(model.productsRepository.getQuerySuggestions(value).map { suggestions ->
            if (suggestions.isNotEmpty()) {
                SearchCorrectionState.Correction(
                    originalText = value,
                    correctedText = suggestions.first()
                )
            } else {
                SearchCorrectionState.NoResults
            }
        }.getOrThrow())
    }
}
