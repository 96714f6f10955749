package pl.velvirix.ui.feature.products.viewmodels.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.R
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterDataSource
import pl.velvirix.ui.feature.products.viewmodels.ProductFiltersMapper

/**
 * Filter chips and sorts of a query product list, read from the query filter data source.
 */
class QueryProductsFiltersInteractor(
    private val dataSource: QueryProductsFilterDataSource,
    private val productFilters: ProductFiltersMapper,
) : FiltersInteractor(dataSource) {

    /**
     * The filter data the data source holds now; it changes when a chip clears a filter.
     */
    val queryFilterData: Flow<FilterData.QueryProducts> =
        dataSource.filterData.filterSome().map { it as FilterData.QueryProducts }

    fun loadFilters(filterData: FilterData.QueryProducts) {
        dataSource.setFilterData(filterData)
    }

    // The filter button (with the number of active filters) first, then the filters' own chips.
    override fun chips(): Flow<List<FilterChipsItem>> =
        Flows.combineLatest(queryFilterData, badges) { filterData, filters ->
            val count = productFilters.countActiveFilters(filterData.query)
            listOf(
                ChipPresets.filterChip.copy(
                    selected = count > 0,
                    text = if (count > 0) {
                        ResourceDeferrableString(R.string.label_filter_count, intArg(count))
                    } else {
                        ResourceDeferrableString(R.string.label_filter)
                    }
                ),
                if (filterData.query.groupByAlternatives) ChipPresets.splitChip else ChipPresets.mergeChip,
            ) + buildChipList(filters, emptyList())
        }

    // One chip per offered sort; the chip of the current sort is selected.
    override fun sortOptions(): Flow<List<FilterChipsItem>> =
        queryFilterData.map { filterData ->
            filterData.sortOptions.map { sort ->
                ChipPresets.sortChip.copy(
                    selected = sort == filterData.sort,
                    text = ResourceDeferrableString(sort.stringRes),
                    tag = FilterChipsTag.Sort,
                )
            }
        }
}
