package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pl.velvirix.ui.feature.products.viewmodels.QueryProductsViewModel.SearchCorrectionState

/** A part of a search pipeline that manages corrections and fetching suggestions. */
open class QueryCorrectionPipeline(
    private val correctionTriggers: Flow<Boolean>,
    protected val model: QueryProductsViewModel
) {

  /**
   * Each time [correctionTriggers] emits `true`, fetches suggestions for the current search text
   * and stores the resulting [SearchCorrectionState]; a found correction replaces the search text.
   * An error is reported and ends the pipeline with [SearchCorrectionState.NoResults].
   */
  open suspend fun run() {
    val searchTexts =
        correctionTriggers
            .filter { it }
            .map { model.sortAndQueryFlow.first().query.searchText ?: "" }
    flow<SearchCorrectionState> { searchTexts.collect(QueryCorrectionCollector(this, model)) }
        .catch { error ->
          model.errorHandler.handle(error)
          emit(SearchCorrectionState.NoResults)
        }
        .collect(CorrectionStateUpdater(model))
  }
}
