package pl.velvirix.ui.feature.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import response.LastOrderResponse

// Maps each upstream response to the name of the group it carries
class SearchViewModelSpecialMap(private val upstream: Flow<LastOrderResponse<*>>) : Flow<String?> {
    /**
     * Collection is cold, so every collector starts its own pass over upstream and mapping runs
     * again.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SearchViewModelSpecialMapCollector(collector))
    }
}
