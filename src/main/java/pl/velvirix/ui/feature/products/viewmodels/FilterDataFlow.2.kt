package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

/**
 * Inline value class wrapping a Flow that casts each upstream [FilterData]
 * to [FilterData.QueryProducts].
 */
@JvmInline
internal value class FilterDataFlow(
    private val upstream: Flow<FilterData?>
) : Flow<FilterData.QueryProducts> {
    /**
     * Expects only QueryProducts upstream; a null or any other FilterData ends collection with an
     * exception.
     */
    override suspend fun collect(collector: FlowCollector<FilterData.QueryProducts>) {
        upstream.collect(FilterDataCollector(collector))
    }
}
