/*
 * Terminal collector that passes each inspiration filter value to the view model's
 * applyInspirationFilter and emits nothing downstream; the private helper only delegates.
 */
package pl.velvirix.ui.feature.products.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.products.filter.model.FilterData

internal class FilterDataCollector(
    private val model: InspirationProductsViewModel,
) : FlowCollector<FilterData.Inspiration> {
    override suspend fun emit(value: FilterData.Inspiration) {
        applyFilterData(value)
    }

    private fun applyFilterData(inspiration: FilterData.Inspiration) = model.applyInspirationFilter(inspiration)
}
