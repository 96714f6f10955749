package pl.velvirix.ui.feature.products.viewmodels.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.R
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.products.InspirationFilterValues
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.filter.data_source.InspirationFilterDataSource

class InspirationFiltersInteractor(
        private val inspirationFilterDataSource: InspirationFilterDataSource
) : FiltersInteractor(inspirationFilterDataSource) {


    override val countFlow: Flow<Int> =
        inspirationFilterDataSource.features().filterSome().map{
            (it as FilterData.Inspiration).filterValues.countActiveValues()
        }

    override val filtersFlow: Flow<List<FilterChipsItem>> =
        Flows.combineLatest(productFiltersFlow, countFlow, labelFlow) { productFilters, count, label ->
            listOf(
                    FiltersInteractor.Icons.filterIcon.copy(
                            isSelected = count > 0, isHighlighted = count > 0,
                            label = if(count > 0) ResourceDeferrableString(R.string.label_filter_count, intArg(count)) else ResourceDeferrableString(R.string.label_filter)
                    ),
                    FiltersInteractor.Icons.labelIcon.copy(label = label)
            ) + buildFilterItems(productFilters, listOf())
        }

    private fun InspirationFilterValues.countActiveValues(): Int {
        // A feature counts once if any value is picked; a range counts if either bound is set. For
        // example, two features with values plus one half-open range give 3.
        return valueIds.values.count{it.isNotEmpty()} + ranges.values.count{it.first != null || it.second != null}
    }


    fun applyInspirationFilter(filterData: FilterData.Inspiration){
        inspirationFilterDataSource.setFilterData(filterData)
    }

}
