package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

/**
 * Inline value class that casts [FilterData] to [FilterData.QueryProducts];
 * a null or other value fails the cast.
 */
@JvmInline
internal value class FilterDataCollector(
    private val downstream: FlowCollector<FilterData.QueryProducts>
) : FlowCollector<FilterData?> {
    override suspend fun emit(value: FilterData?) {
        // The cast throws on null or another subtype, and the error propagates to the collector.
        downstream.emit(value as FilterData.QueryProducts)
    }
}
