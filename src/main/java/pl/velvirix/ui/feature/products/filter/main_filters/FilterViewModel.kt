package pl.velvirix.ui.feature.products.filter.main_filters

import androidx.lifecycle.viewModelScope
import filtermapping.checkedValueNames
import filtermapping.selectedValueNames
import filtermapping.toFilterListFeature
import formatting.formatNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstResult
import pl.velvirix.lib_common.util.unitResult
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableArg
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.optionalText
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.text
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toUiMessage
import pl.velvirix.ui.feature.products.common.EvdaLiaBannerCreativeSlot
import pl.velvirix.ui.feature.products.filter.common.composable.FilterNodeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRangeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeaderItem
import pl.velvirix.ui.feature.products.filter.common.composable.EvdaLiaBannerItem
import pl.velvirix.ui.feature.products.filter.data_source.FilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.model.FilterElement

class FilterViewModel(
    private val filterDataSource: FilterDataSource,
    private val analyticsEvents: AnalyticsEvents,
    private val evdaLiaBannerData: EvdaLiaBannerData?,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {
    /**
     * This holds an error that blocks saving. It is separate from errorState, which is shown to
     * the user and cleared by clearError.
     */
    private val saveState = MutableStateFlow<UIMessage?>(null)
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Navigation requests stay here until clearPendingEffect is called. A newer request replaces
     * an unconsumed one.
     */
    private val pendingEffect = MutableStateFlow<SideEffect?>(null)
    private val filterElements = MutableStateFlow<List<FilterElement>>(emptyList())

    // True when the filters of the current query differ from those of the initial query.
    private val queryChanged: Flow<Boolean> = filterDataSource.sortOptionsFlow.map {
        val products = it.value as? FilterData.QueryProducts
        // If the data is not QueryProducts, both sides are null and compare equal. queryChanged is
        // then false, so the banner stays eligible.
        products?.initialQuery?.filters != products?.query?.filters
    }
    private val items: Flow<List<Any>> = Flows.combine(
        filterDataSource.features,
        filterElements,
        filterDataSource.loadingState,
        queryChanged
    ) { sortOptions, elements, isLoading, queryChanged ->
        buildList<Any> {
            // The banner appears only while the query filters are unchanged. A promotion view is
            // logged on every emission of the combined flow that includes the banner, not once per
            // screen.
            if (evdaLiaBannerData != null && !queryChanged) {
                add(EvdaLiaBannerItem)
                analyticsEvents.logPromotionView(
                    AnalyticsPromotion(
                        EvdaLiaBannerCreativeSlot.Filters.location,
                        evdaLiaBannerData.id,
                        evdaLiaBannerData.name,
                        evdaLiaBannerData.creative,
                        evdaLiaBannerData.position
                    )
                )
            }
            add(
                FilterSectionHeaderItem(
                    resource(R.string.label_sort)
                )
            )
            // With no selected option, a null name is passed on.
            val selectedSort = sortOptions.firstOrNull { it.isSelected }
            add(
                FilterNodeItem(
                    optionalText(selectedSort?.name),
                    null,
                    emptyList(),
                    FilterNodeItem.Type.Sort
                )
            )
            add(
                FilterSectionHeaderItem(
                    resource(R.string.label_filter)
                )
            )
            addAll(elements.map { element ->
                when (element) {
                    is FilterElement.Grouped -> {
                        FilterNodeItem(
                            element.name,
                            null,
                            selectedValueNames(element.options, element.selectedIds).map { text(it) },
                            FilterNodeItem.Type.Filter(element.id)
                        )
                    }

                    is FilterElement.MultiSelect,
                    is FilterElement.SingleSelect -> {
                        FilterNodeItem(
                            element.name,
                            null,
                            if (element.id != "-42") {
                                (element as FilterElement.ListElement).checkedValueNames()
                            } else {
                                emptyList()
                            },
                            FilterNodeItem.Type.Filter(element.id)
                        )
                    }

                    is FilterElement.Range -> {
                        FilterRangeItem(
                            element.id,
                            element.name,
                            element.min,
                            element.max,
                            !isLoading,
                            element.unit,
                            element.description.isNotEmpty(),
                            element.description
                        )
                    }

                    is FilterElement.RangeList -> {
                        FilterNodeItem(
                            element.name,
                            null,
                            listOfNotNull(rangeValueName(element)) + element.checkedValueNames(),
                            FilterNodeItem.Type.Filter(element.id)
                        )
                    }

                    is FilterElement.Toggle -> {
                        FilterToggleItem(
                            element.isChecked,
                            element.checkedValueId,
                            element.name,
                            element.id
                        )
                    }
                }
            })
        }
    }
    private val footerState: Flow<FilterUiState.FooterState> = Flows.combine(
        filterDataSource.resultState.map { it.value },
        filterDataSource.loadingState,
        saveState
    ) { result, loading, error ->
        FilterUiState.FooterState(
            text = result?.let {
                // This shows the result count once it is known, otherwise the plain accept label.
                // The button is enabled only while saveState holds no error.
                resource(
                    R.string.label_show_results,
                    intArg(it)
                )
            } ?: resource(
                R.string.label_accept
            ),
            isLoading = loading,
            isEnabled = error == null
        )
    }

    /**
     * Until the combined flow emits, observers receive FilterUiState.Default.
     */
    private val uiState: StateFlow<FilterUiState> =
        Flows.combine(items, pendingEffect, errorState, footerState) { items, pendingEffect, errorMessage, footerState ->
            FilterUiState(items, footerState, pendingEffect, errorMessage)
        }.toStateFlow(FilterUiState.Default)

    init {
        viewModelScope.launch {
            filterDataSource.errorState.map { it.value }.collect { error ->
                if (error?.cause is QueryProductsFilterDataSource.EmptyQueryError) {
                    saveState.update { error.toUiMessage() }
                } else {
                    saveState.update { null }
                    errorState.update { error?.toUiMessage() }
                }
            }
        }
        viewModelScope.launch {
            filterDataSource.loadingFlow
                .catch { throwable ->
                    errorReporter.handleError(throwable)
                    errorState.update { throwable.toErrorMessage() }
                    filterElements.update { emptyList() }
                }
                .collect { elements ->
                    filterElements.update { elements }
                }
        }
    }

    fun getUiState(): StateFlow<FilterUiState> = uiState

    private fun navigateToSort() {
        viewModelScope.launch {
            // Only the first result of the sort options is used to build the Sort route. A null
            // value produces no navigation.
            when (val result = filterDataSource.sortOptionsFlow.map { it.value }.firstResult()) {
                is ResponseResult.Error -> try {
                    result.exception
                } catch (e: Exception) {
                }

                is ResponseResult.Success -> try {
                    result.value?.let { data ->
                        pendingEffect.update {
                            SideEffect.NavigateTo(
                                FilterRoutes.Sort(data)
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }.exhaustive
        }
    }

    fun navigateToFeatureDescription(item: FilterRangeItem) {
        pendingEffect.update {
            SideEffect.NavigateTo(
                FilterRoutes.FeatureDescription(
                    item.description as String,
                    item.name
                )
            )
        }
    }

    fun clearPendingEffect() {
        pendingEffect.update { null }
    }

    fun clearError() {
        errorState.update { null }
    }

    fun onFilterItemClick(item: FilterNodeItem) {
        if (item.type is FilterNodeItem.Type.Sort) {
            navigateToSort()
            return
        }
        // Sort nodes have already returned above, so the remaining type is cast as Filter. A click
        // on an id missing from the current elements does nothing.
        val filterElement =
            filterElements.value.firstOrNull { it.id == (item.type as FilterNodeItem.Type.Filter).id }

        if (filterElement != null) {
            if (filterElement.id == "-123") {
                analyticsEvents.logFiltersApply()
            }

            pendingEffect.update {
                SideEffect.NavigateTo(FilterRoutes.FilterList(filterElement.toFilterListFeature()))
            }
        }
    }

    fun applyRange(item: FilterRangeItem, minValue: Double?, maxValue: Double?) {
        filterDataSource.setRangeFilter(item.id, minValue, maxValue)
    }

    fun applySort(sortOption: String) {
        filterDataSource.selectFeature(sortOption)
    }

    fun applyToggle(featureId: String, isChecked: Boolean, toggleCheckedId: String) {
        filterDataSource.setTagFilter(
            featureId,
            if (isChecked) {
                // Unchecking sends an empty list, which clears this feature's tag filter.
                listOf(FilterValue.FilterValueTag(toggleCheckedId, FilterValue.FilterValueTag.Tag.DEFAULT))
            } else emptyList()
        )
    }

    fun applyListFeature(
        filterListFeature: FilterListFeature,
        checkedValueTags: List<FilterValue.FilterValueTag>,
        range: FeatureRange?
    ) {
        // Tags are applied before the range, and the range is set only when one is supplied.
        filterDataSource.setTagFilter(filterListFeature.id, checkedValueTags)
        if (range != null) {
            filterDataSource.setRangeFilter(filterListFeature.id, range.minValue, range.maxValue)
        }
    }

    fun resetFilters() {
        // Filters are cleared before the refresh, so the refresh runs with no filters.
        filterDataSource.clearFilters()
        filterDataSource.refresh()
    }

    fun refreshCurrentScreen() {
        currentScreenManager.showFilterSort()
    }

    fun openEvdaLia() {
        // This throws when no banner data was given. The banner item is added only when the data
        // is non-null.
        val banner = evdaLiaBannerData!!
        analyticsEvents.logRecommendationsView(
            AnalyticsPromotion(
                EvdaLiaBannerCreativeSlot.Filters.location,
                banner.id,
                banner.name,
                banner.creative,
                banner.position
            )
        )
        pendingEffect.update {
            SideEffect.NavigateTo(
                FilterRoutes.EvdaLia(
                    banner.categoryId
                )
            )
        }
    }

    fun saveFilters() {
        viewModelScope.launch {
            // A pending save-blocking error is moved to errorState and save stops. No
            // FinishWithFilterData effect is produced.
            val error = saveState.value
            if (error != null) {
                errorState.update { error }
                unitResult()
                return@launch
            }

            var result = filterDataSource.sortOptionsFlow.map { it.value }.firstResult()
            val current = result
            if (current is ResponseResult.Success) {
                try {
                    val data = current.value
                    if (data != null) {
                        // The key depends on the data type. PromotionListing and Inspiration share
                        // the products key with QueryProducts.
                        val key = when (data) {
                            is FilterData.QueryProducts -> "FilterFragmentDataProducts"
                            is FilterData.ProductComments -> "FilterFragmentDataComments"
                            is FilterData.PromotionListing,
                            is FilterData.Inspiration -> "FilterFragmentDataProducts"
                        }
                        pendingEffect.update { SideEffect.FinishWithFilterData(key, data) }
                    }
                } catch (e: Exception) {
                    result = ResponseResult.Error(e)
                }
            }
            result.getOrNull()
        }
    }

    /**
     * Only min set gives the "from" text, only max set gives the "to" text, and both set nest the
     * two inside filter_range_value_name. Neither set gives null, so no range text is added. For
     * example, min = 100.0 and max = null gives filter_range_value_name_from_value with
     * formatNumber(100.0) and the unit.
     */
    private fun rangeValueName(rangeListFilter: FilterElement.RangeList): DeferrableString? =
        if (rangeListFilter.min == null && rangeListFilter.max == null) {
            null
        } else if (rangeListFilter.max == null) {
            resource(
                R.string.filter_range_value_name_from_value,
                stringArg(formatNumber(rangeListFilter.min)),
                deferrableArg(rangeListFilter.unit)
            )
        } else if (rangeListFilter.min == null) {
            resource(
                R.string.filter_range_value_name_to_value,
                stringArg(formatNumber(rangeListFilter.max)),
                deferrableArg(rangeListFilter.unit)
            )
        } else {
            resource(
                R.string.filter_range_value_name,
                deferrableArg(
                    resource(
                        R.string.filter_range_value_name_from_value,
                        stringArg(formatNumber(rangeListFilter.min)),
                        deferrableArg(rangeListFilter.unit)
                    )
                ),
                deferrableArg(
                    resource(
                        R.string.filter_range_value_name_to_value,
                        stringArg(formatNumber(rangeListFilter.max)),
                        deferrableArg(rangeListFilter.unit)
                    )
                )
            )
        }

    sealed class SideEffect {
        data class FinishWithFilterData(val key: String, val result: FilterData) : SideEffect()

        data class NavigateTo(val route: FilterRoutes) : SideEffect()
    }
}
