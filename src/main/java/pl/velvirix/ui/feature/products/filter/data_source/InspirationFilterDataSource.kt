/*
 * Adapts one inspiration FilterData, held in a MutableStateFlow, into the flows the filter screen
 * reads: raw filter data, sort options and list or range filters. Every user action goes through
 * one compare-and-set loop that applies a transform and marks the result as a local update. The
 * filters flow debounces those local edits, while data from the constructor or setFilterData
 * passes through at once. Loading is always false and the total product count is always None.
 * Actions have no effect until some data has been set, because the transform only runs on a
 * present value.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import filter.model.FilterOption
import filter.model.FilterSortOption
import filter.model.ProductFilter
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.mapSome
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.normalizeRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.products.filter.model.PromotionFilter
import pl.velvirix.lib_ui_common.toDeferrableString
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

class InspirationFilterDataSource(
    initialFilterData: FilterData.Inspiration?,
    private val filterValuesDebounceMillis: Long,
) : FilterDataSource() {

    private val loadingFlow: Flow<Boolean> = flowOf(false)

    private val stateFlow: Flow<Optional<Int>> =
        flowOf(None)

    /**
     * Single source of state: None until initial data or setFilterData supplies a value. The flag
     * records whether the latest write came from a local edit.
     */
    private val filterDataState: MutableStateFlow<Optional<FilterDataUpdate>> =
        MutableStateFlow((initialFilterData?.let {
            FilterDataUpdate(
                filterData = it,
                isLocalUpdate = false,
            )
        }).toOptional())

    /**
     * Emits None while no data is set; unlike inspirationFlow, it is neither filtered nor
     * debounced.
     */
    private val filterDataFlow = filterDataState.map { filterDataUpdate ->
        filterDataUpdate.toNullable()?.filterData.toOptional()
    }

    // Local edits are debounced, externally set filter data passes through immediately
    private val inspirationFlow = filterDataState.mapNotNull { it.toNullable() }
        .debounce { if (it.isLocalUpdate) filterValuesDebounceMillis else 0 }
        .map { it.filterData }

    /**
     * Maps each promotion filter to a UI filter and reads its current selection from filterValues
     * by integer id. Ids become strings here and are parsed back with toInt in setRangeFilter and
     * setTagFilter.
     */
    private val promotionFiltersFlow = inspirationFlow.map { inspiration ->
        inspiration.promotionFilters.map { filter ->
            when (filter) {
                is PromotionFilter.SelectFilter -> {
                    // Options of the filter whose type is "availability" get a null count; all
                    // other options keep theirs.
                    val options = filter.values.map { value ->
                        FilterOption(
                            value.id.toString(),
                            value.name.toDeferrableString(),
                            value.count.takeUnless { filter.type == "availability" },
                            listOf(),
                        )
                    }
                    // A filter with no entry in selectFilterCheckedValues starts with nothing
                    // selected.
                    val selectedIds =
                        inspiration.filterValues.selectFilterCheckedValues[filter.id]?.map { it.toString() }
                            ?: emptyList()
                    ProductFilter.ListFilter(
                        filter.id.toString(),
                        filter.name.toDeferrableString(),
                        "",
                        options,
                        selectedIds,
                    )
                }
                is PromotionFilter.RangeFilter -> {
                    // A missing entry means both bounds are open; stored Float bounds are widened
                    // to Double for the UI.
                    val range = inspiration.filterValues.rangeFilterRanges[filter.id] ?: Pair(null, null)
                    ProductFilter.RangeFilter(
                        filter.id.toString(),
                        filter.name.toDeferrableString(),
                        range.first?.toDouble(),
                        range.second?.toDouble(),
                        "".toDeferrableString(),
                        "",
                    )
                }
            }
        }
    }

    /**
     * Reads filterDataState directly, so sort options update without debounce. An option is marked
     * selected when its value equals the current sortOption's value.
     */
    private val sortOptionsFlow =
        filterDataState.mapNotNull { it.toNullable() }.map { it.filterData }.map { inspiration ->
            inspiration.sortOptions.map { sortOption ->
                FilterSortOption(
                    sortOption.value,
                    ResourceDeferrableString(sortOption.stringRes),
                    sortOption.value == inspiration.sortOption.value,
                )
            }
        }

    override val filterData: Flow<Optional<FilterData.Inspiration>> =
        filterDataFlow

    override val sortOptions: Flow<List<FilterSortOption>> =
        sortOptionsFlow

    override val filters: Flow<List<ProductFilter>> =
        promotionFiltersFlow

    override val isLoading: Flow<Boolean> =
        loadingFlow

    override val totalProductCount: Flow<Optional<Int>> =
        stateFlow

    /**
     * Restores the default filter values and leaves the sort option as it is.
     */
    override fun clearFilters() {
        updateFilterData { filterData ->
            filterData.copy(filterValues = filterData.defaultFilterValues)
        }
    }

    /**
     * Resets only the sort option to its default; filter selections are kept.
     */
    override fun refresh() {
        updateFilterData { filterData ->
            filterData.copy(sortOption = filterData.defaultSortOption)
        }
    }

    /**
     * first throws NoSuchElementException if no sort option has the given value.
     */
    override fun selectFeature(sortValue: String) {
        updateFilterData { filterData ->
            filterData.copy(sortOption = filterData.sortOptions.first { it.value == sortValue })
        }
    }

    override fun setRangeFilter(featureId: String, minValue: Double?, maxValue: Double?) {
        // If normalizeRange returns null, the entry falls back to FilterRange() instead of being
        // removed. For example, setRangeFilter("7", 10.0, 20.0) stores key 7 with the normalized
        // bounds as Floats. featureId must parse as an Int, or toInt throws.
        updateFilterData { filterData ->
            val range = FilterRange(minValue, maxValue).normalizeRange() ?: FilterRange()
            val rangeValues = filterData.filterValues.rangeFilterRanges.toMutableMap()
            rangeValues[featureId.toInt()] = Pair(
                range.minValue?.toFloat(),
                range.maxValue?.toFloat(),
            )
            filterData.copy(
                filterValues = filterData.filterValues.copy(
                    rangeFilterRanges = rangeValues.toImmutableMap()
                )
            )
        }
    }

    /**
     * Replaces the whole selection for that filter; an empty list stores an empty selection and
     * keeps the key. Both featureId and the tag ids must parse as Int.
     */
    override fun setTagFilter(featureId: String, checkedValueTags: List<FilterValue.FilterValueTag>) {
        updateFilterData { filterData ->
            val tagValues = filterData.filterValues.selectFilterCheckedValues.toMutableMap()
            tagValues[featureId.toInt()] = checkedValueTags.map { it.id.toInt() }
            filterData.copy(
                filterValues = filterData.filterValues.copy(
                    selectFilterCheckedValues = tagValues.toImmutableMap()
                )
            )
        }
    }

    /**
     * Marked as external so inspirationFlow emits it without debounce; it overwrites any local
     * edit still waiting in the debounce.
     */
    fun setFilterData(filterData: FilterData.Inspiration) {
        filterDataState.value =
            Optional.toOptional(
                FilterDataUpdate(
                    filterData = filterData,
                    isLocalUpdate = false,
                ),
            )
    }

    /**
     * Retries until no other write lands between the read and the compare-and-set, so transform
     * may run more than once and should have no side effects. When the state is None, copy yields
     * null, and None is written back unchanged.
     */
    private fun updateFilterData(transform: (FilterData.Inspiration) -> FilterData.Inspiration) {
        while (true) {
            val value = filterDataState.value
            val filterDataUpdate = value.toNullable()
            if (filterDataState.compareAndSet(
                    value,
                    Optional.toOptional(
                        filterDataUpdate?.copy(
                            filterData = transform(filterDataUpdate.filterData),
                            isLocalUpdate = true,
                        )
                    ),
                )
            ) {
                return
            }
        }
    }

    /**
     * Pairs the data with its origin; inspirationFlow uses isLocalUpdate to choose the debounce
     * delay.
     */
    private data class FilterDataUpdate(
        val filterData: FilterData.Inspiration,
        val isLocalUpdate: Boolean,
    )
}
