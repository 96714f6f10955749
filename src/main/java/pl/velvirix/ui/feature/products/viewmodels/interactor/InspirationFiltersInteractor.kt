/*
 * Turns the inspiration filter data source into an active-filter count and a chip row, and writes
 * new filter data back to it. countFlow maps each emitted value to a count, hasActiveFilters and
 * the filter chip derive from it, and applyInspirationFilter passes data to the same source
 * countFlow reads.
 */
package pl.velvirix.ui.feature.products.viewmodels.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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


    val countFlow: Flow<Int> =
        inspirationFilterDataSource.filterData.filterSome().map{
            (it as FilterData.Inspiration).filterValues.countActiveValues()
        }

    val hasActiveFilters: Flow<Boolean> = countFlow.map { it > 0 }

    override fun chips(): Flow<List<FilterChipsItem>> =
        Flows.combineLatest(badges, countFlow, priceRanges) { productFilters, count, label ->
            listOf(
                    ChipPresets.filterChip.copy(
                            selected = count > 0,
                            text = if(count > 0) ResourceDeferrableString(R.string.label_filter_count, intArg(count)) else ResourceDeferrableString(R.string.label_filter)
                    ),
                    ChipPresets.sortChip.copy(text = label)
            ) + buildChipList(productFilters, listOf())
        }

    // The sorts are chosen on the sort screen that the sort chip opens.
    override fun sortOptions(): Flow<List<FilterChipsItem>> = flowOf(listOf(ChipPresets.sortChip))

    private fun InspirationFilterValues.countActiveValues(): Int {
        // A select filter counts once when it has checked values and a range once when either
        // bound is set; e.g. one non-empty select, one empty select and a range with only a
        // maximum give 2.
        return selectFilterCheckedValues.values.count{it.isNotEmpty()} + rangeFilterRanges.values.count{it.first != null || it.second != null}
    }


    fun applyInspirationFilter(filterData: FilterData.Inspiration){
        inspirationFilterDataSource.setFilterData(filterData)
    }

}
