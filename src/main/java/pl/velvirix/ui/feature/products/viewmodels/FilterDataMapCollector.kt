/*
 * Narrows each FilterData to FilterData.Inspiration and forwards it; any other subtype throws
 * ClassCastException inside emit, which stops collection.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

internal class FilterDataMapCollector(
    private val collector: FlowCollector<FilterData.Inspiration>,
) : FlowCollector<FilterData> {
    override suspend fun emit(value: FilterData) {
        collector.emit(value as FilterData.Inspiration)
    }
}
