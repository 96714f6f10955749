package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

/**
 * Flow that maps each [FilterData] into [FilterData.Inspiration] for filter flow consumer.
 */
internal class FilterDataFlow(
    private val upstream: Flow<FilterData>,
) : Flow<FilterData.Inspiration> {
    override suspend fun collect(collector: FlowCollector<FilterData.Inspiration>) {
        // Each collect call gets a new mapping collector, and the cast is checked per element.
        upstream.collect(FilterDataMapCollector(collector))
    }
}
