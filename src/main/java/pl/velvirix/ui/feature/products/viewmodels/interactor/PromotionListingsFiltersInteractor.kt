package pl.velvirix.ui.feature.products.viewmodels.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.filter.data_source.PromotionListingsFilterDataSource

/**
 * Filter chips and sorts of a promotion listing, read from the listing's filter data source.
 */
class PromotionListingsFiltersInteractor(
    private val dataSource: PromotionListingsFilterDataSource,
) : FiltersInteractor(dataSource) {

    /**
     * How many products the current filters leave; null until the data source knows.
     */
    val countFlow: Flow<Int?> = dataSource.totalProductCount.map { it.toNullable() }

    fun loadFilters(filterData: FilterData.PromotionListing) {
        dataSource.setFilterData(filterData)
    }

    // The filter and sort buttons first, then the filters' own chips.
    override fun chips(): Flow<List<FilterChipsItem>> =
        badges.map { filters ->
            listOf(ChipPresets.filterChip, ChipPresets.sortChip) + buildChipList(filters, emptyList())
        }

    // One chip per sort the data source offers; the checked one is selected.
    override fun sortOptions(): Flow<List<FilterChipsItem>> =
        dataSource.sortOptions.map { options ->
            options.map { option ->
                ChipPresets.sortChip.copy(
                    selected = option.isChecked,
                    text = option.name,
                    tag = FilterChipsTag.Sort,
                )
            }
        }
}
