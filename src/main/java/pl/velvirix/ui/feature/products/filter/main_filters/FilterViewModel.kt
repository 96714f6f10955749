/*
 * Builds the product filter screen's state from a FilterDataSource and turns user actions into
 * data-source calls or one-shot effects. Sort options, product filters, the loading flag and
 * whether the query changed are merged into a list of row items. The product count, loading flag
 * and any save-blocking error become the footer. Both are then combined with the pending effect
 * and the error message into uiState. Actions either forward changes to the data source or queue a
 * SideEffect, which stays set until the UI calls clearPendingEffect. Init starts two collectors:
 * one sorts data-source errors into saveState or errorState, the other mirrors the filter list
 * into filterElements.
 */
package pl.velvirix.ui.feature.products.filter.main_filters

import androidx.lifecycle.viewModelScope
import app.productfilter.FilterCheckedValues
import filter.model.ProductFilter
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
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.emptyDeferrableString
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.products.common.EvdaLiaBannerData
import pl.velvirix.lib_ui_common.products.filter.FilterRoutes
import pl.velvirix.lib_ui_common.products.filter.composable.FilterToggleItem
import pl.velvirix.lib_ui_common.products.filter.model.FeatureRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterListFeature
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.snackbarFromUiError
import pl.velvirix.ui.feature.products.common.EvdaLiaBannerCreativeSlot
import pl.velvirix.ui.feature.products.filter.common.composable.FilterNodeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterRangeItem
import pl.velvirix.ui.feature.products.filter.common.composable.FilterSectionHeaderItem
import pl.velvirix.ui.feature.products.filter.common.composable.EvdaLiaBannerItem
import pl.velvirix.ui.feature.products.filter.data_source.FilterDataSource
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterDataSource

class FilterViewModel(
    private val filterDataSource: FilterDataSource,
    private val analyticsEvents: AnalyticsEvents,
    private val evdaLiaBannerData: EvdaLiaBannerData?,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker
) : NavigationViewModel() {
    /**
     * Error that blocks saving; it is set only for EmptyQueryError. While it is non-null the
     * footer is disabled, and saveFilters shows this error instead of finishing.
     */
    private val saveState = MutableStateFlow<UIMessage?>(null)
    /**
     * Message shown to the user; it stays until clearError runs or a later error replaces it.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds at most one effect, so an effect the UI has not consumed yet is overwritten by the
     * next update.
     */
    private val pendingEffect = MutableStateFlow<SideEffect?>(null)
    /**
     * Latest list from filterDataSource.filters, emptied if that flow fails; onFilterItemClick
     * looks up clicked rows by id here.
     */
    private val filterElements = MutableStateFlow<List<ProductFilter>>(emptyList())
    /**
     * Plain var that is never reset, so the promotion is logged at most once per ViewModel
     * instance.
     */
    private var promotionViewLogged = false

    // True when the filters of the current query differ from those of the initial query.
    private val queryChanged: Flow<Boolean> = filterDataSource.filterData.map {
        // Any other FilterData variant, or a missing value, makes both sides null, so queryChanged
        // is false and the banner can still show.
        val products = it.toNullable() as? FilterData.QueryProducts
        products?.defaultQuery != products?.query
    }
    /**
     * Rebuilt whenever any of the four inputs emits, in a fixed order: optional banner, sort
     * header, sort row, filter header, then one row per filter in the data source's order.
     */
    private val items: Flow<List<Any>> = Flows.combineLatest(
        filterDataSource.sortOptions,
        filterElements,
        filterDataSource.isLoading,
        queryChanged
    ) { sortOptions, elements, isLoading, queryChanged ->
        buildList<Any> {
            // The banner appears only while the query filters are unchanged. A promotion view is
            // logged once per screen, the first time the banner is included.
            if (evdaLiaBannerData != null && !queryChanged) {
                add(EvdaLiaBannerItem)
                if (!promotionViewLogged) {
                    promotionViewLogged = true
                    analyticsEvents.logAccountUpdate(
                        AnalyticsPromotion(
                            EvdaLiaBannerCreativeSlot.Filters.location,
                            evdaLiaBannerData.bannerIndex,
                            evdaLiaBannerData.bannerId,
                            evdaLiaBannerData.bannerTitle,
                            evdaLiaBannerData.bannerType.toString()
                        )
                    )
                }
            }
            add(
                FilterSectionHeaderItem(
                    resource(R.string.label_sort)
                )
            )
            // The sort row shows the first checked option's name; if nothing is checked it gets an
            // empty string.
            val selectedSort = sortOptions.firstOrNull { it.isChecked }
            add(
                FilterNodeItem(
                    selectedSort?.name ?: emptyDeferrableString(),
                    null,
                    emptyList(),
                    FilterNodeItem.FilterNodeItemType.Sort
                )
            )
            add(
                FilterSectionHeaderItem(
                    resource(R.string.label_filter)
                )
            )
            addAll(elements.map { element ->
                when (element) {
                    is ProductFilter.CategoryFilter -> {
                        // Category rows summarise the names of checked categories, resolved
                        // against the filter's groups.
                        FilterNodeItem(
                            element.name,
                            null,
                            FilterCheckedValues.ofGroups(element.groups, element.checkedCategoryIds).map { deferrableStringOf(it.name) },
                            FilterNodeItem.FilterNodeItemType.Filter(element.id)
                        )
                    }

                    is ProductFilter.ListFilter,
                    is ProductFilter.DepartmentFilter -> {
                        FilterNodeItem(
                            element.name,
                            null,
                            if (element.id != "-42") {
                                FilterCheckedValues.ofValues(element as ProductFilter.ValueListHolder).map { it.name }
                            } else {
                                emptyList()
                            },
                            FilterNodeItem.FilterNodeItemType.Filter(element.id)
                        )
                    }

                    is ProductFilter.RangeFilter -> {
                        // Range rows are edited in place and are disabled while loading; the info
                        // affordance is on only when the description is non-empty.
                        FilterRangeItem(
                            element.id,
                            element.name,
                            element.minValue,
                            element.maxValue,
                            !isLoading,
                            element.unit,
                            element.description.isNotEmpty(),
                            element.description
                        )
                    }

                    is ProductFilter.RangeListFilter -> {
                        FilterNodeItem(
                            element.name,
                            null,
                            listOfNotNull(rangeValueName(element)) + FilterCheckedValues.ofValues(element).map { it.name },
                            FilterNodeItem.FilterNodeItemType.Filter(element.id)
                        )
                    }

                    is ProductFilter.ToggleFilter -> {
                        // Toggle rows carry toggleCheckedId so applyToggle can send it back as the
                        // tag.
                        FilterToggleItem(
                            element.isToggled,
                            element.toggleCheckedId,
                            element.name,
                            element.id
                        )
                    }
                }
            })
        }
    }
    /**
     * When a product count is available the title is label_show_results with that count, e.g. 37;
     * otherwise it is label_accept. The button is enabled only while saveState is null.
     */
    private val footerState: Flow<FilterUiState.FooterState> = Flows.combineLatest(
        filterDataSource.totalProductCount.map { it.toNullable() },
        filterDataSource.isLoading,
        saveState
    ) { result, loading, error ->
        FilterUiState.FooterState(
            title = result?.let {
                resource(
                    R.string.label_show_results,
                    intArg(it)
                )
            } ?: resource(
                R.string.label_accept
            ),
            loading = loading,
            enabled = error == null
        )
    }

    /**
     * Holds FilterUiState.Default until the combined flow emits, and it is collected in the
     * ViewModel's scope.
     */
    val uiState: StateFlow<FilterUiState> =
        Flows.combineLatest(items, pendingEffect, errorState, footerState) { items, pendingEffect, errorMessage, footerState ->
            FilterUiState(items, footerState, pendingEffect, errorMessage)
        }.stateInScope(FilterUiState.Default)

    init {
        viewModelScope.launch {
            // EmptyQueryError goes only to saveState, which disables the footer and is reported on
            // save. Any other error, and also null, clears saveState and sets errorState to its
            // snackbar message or to null.
            filterDataSource.error.map { it.toNullable() }.collect { error ->
                if (error?.causeError is QueryProductsFilterDataSource.EmptyQueryError) {
                    saveState.update { error.snackbarFromUiError() }
                } else {
                    saveState.update { null }
                    errorState.update { error?.snackbarFromUiError() }
                }
            }
        }
        viewModelScope.launch {
            // After the filters flow throws, catch ends the collection for good: the error is
            // reported and shown, and the list is emptied.
            filterDataSource.filters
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

    private fun navigateToSort() {
        viewModelScope.launch {
            // Reads the current filter data once. A failure is reported and shown; null data leads
            // to no navigation.
            when (val result = filterDataSource.filterData.map { it.toNullable() }.firstAsResult()) {
                is ResponseResult.Failure -> {
                    errorReporter.handleError(result.exception)
                    errorState.update { result.exception.toErrorMessage() }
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

    /**
     * The item's tag must be a String, because the cast throws otherwise; it becomes the feature
     * id of the description route.
     */
    internal fun navigateToFeatureDescription(item: FilterRangeItem) {
        pendingEffect.update {
            SideEffect.NavigateTo(
                FilterRoutes.FeatureDescription(
                    item.tag as String,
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
        // Sort rows open the sort screen; every other row's type must be Filter, or the cast below
        // throws.
        if (item.type is FilterNodeItem.FilterNodeItemType.Sort) {
            navigateToSort()
            return
        }
        // A row whose id is not in the latest filterElements is ignored.
        val filterElement =
            filterElements.value.firstOrNull { it.id == (item.type as FilterNodeItem.FilterNodeItemType.Filter).id }

        if (filterElement != null) {
            // Only the filter with id "-123" logs logFiltersApply before navigating.
            if (filterElement.id == "-123") {
                analyticsEvents.logFiltersApply()
            }

            pendingEffect.update {
                SideEffect.NavigateTo(FilterRoutes.FilterList(filterElement.toFilterListFeature()))
            }
        }
    }

    internal fun applyRange(item: FilterRangeItem, minValue: Double?, maxValue: Double?) {
        filterDataSource.setRangeFilter(item.id, minValue, maxValue)
    }

    fun applySort(sortOption: String) {
        filterDataSource.selectFeature(sortOption)
    }

    fun applyToggle(featureId: String, isChecked: Boolean, toggleCheckedId: String) {
        // Checking sends a single DEFAULT tag built from toggleCheckedId; unchecking sends an
        // empty list for that feature.
        filterDataSource.setTagFilter(
            featureId,
            if (isChecked) {
                listOf(FilterValue.FilterValueTag(toggleCheckedId, FilterValue.FilterValueTag.Tag.DEFAULT))
            } else emptyList()
        )
    }

    fun applyListFeature(
        filterListFeature: FilterListFeature,
        checkedValueTags: List<FilterValue.FilterValueTag>,
        range: FeatureRange?
    ) {
        // Tags are set before the range, and the range is sent only when one is given; a null
        // range makes no range call.
        filterDataSource.setTagFilter(filterListFeature.id, checkedValueTags)
        if (range != null) {
            filterDataSource.setRangeFilter(filterListFeature.id, range.minValue, range.maxValue)
        }
    }

    fun resetFilters() {
        // Clears first, then refreshes, so the reload runs with the cleared filters.
        filterDataSource.clearFilters()
        filterDataSource.refresh()
    }

    fun refreshCurrentScreen() {
        currentScreenManager.showFilterSort()
    }

    fun openEvdaLia() {
        // Call only when a banner was supplied, because !! throws when evdaLiaBannerData is null.
        val banner = evdaLiaBannerData!!
        analyticsEvents.logOrderDetails(
            AnalyticsPromotion(
                EvdaLiaBannerCreativeSlot.Filters.location,
                banner.bannerIndex,
                banner.bannerId,
                banner.bannerTitle,
                banner.bannerType.toString()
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
            // A pending EmptyQueryError is shown instead of finishing, and the filter data is not
            // read.
            val error = saveState.value
            if (error != null) {
                errorState.update { error }
                successUnit()
                return@launch
            }

            // Reads the current filter data once. Success with non-null data queues
            // FinishWithFilterData; success with null data does nothing.
            var result = filterDataSource.filterData.map { it.toNullable() }.firstAsResult()
            val current = result
            if (current is ResponseResult.Success) {
                try {
                    val data = current.value
                    if (data != null) {
                        // The key depends on the data variant: comments get their own key, while
                        // the products, promotion listing and inspiration variants share the
                        // products key.
                        val key = when (data) {
                            is FilterData.QueryProducts -> "FilterFragmentDataProducts"
                            is FilterData.ProductComments -> "FilterFragmentDataComments"
                            is FilterData.PromotionListing,
                            is FilterData.Inspiration -> "FilterFragmentDataProducts"
                        }
                        pendingEffect.update { SideEffect.FinishWithFilterData(key, data) }
                    }
                } catch (e: Exception) {
                    // An exception while building the effect becomes a Failure, so it is reported
                    // and shown like a failed read.
                    result = ResponseResult.Failure(e)
                }
            }
            val outcome = result
            if (outcome is ResponseResult.Failure) {
                errorReporter.handleError(outcome.exception)
                errorState.update { outcome.exception.toErrorMessage() }
            }
            result.getOrNull()
        }
    }

    /**
     * Both bounds null gives null, which listOfNotNull drops. With only one bound set, e.g. min 10
     * and unit cm, it gives the "from" text. With both set, the "from" and "to" texts are nested
     * into filter_range_value_name.
     */
    private fun rangeValueName(rangeListFilter: ProductFilter.RangeListFilter): DeferrableString? =
        if (rangeListFilter.minValue == null && rangeListFilter.maxValue == null) {
            null
        } else if (rangeListFilter.maxValue == null) {
            resource(
                R.string.filter_range_value_name_from_value,
                stringArg(formatNumber(rangeListFilter.minValue)),
                deferrableStringArg(rangeListFilter.unit)
            )
        } else if (rangeListFilter.minValue == null) {
            resource(
                R.string.filter_range_value_name_to_value,
                stringArg(formatNumber(rangeListFilter.maxValue)),
                deferrableStringArg(rangeListFilter.unit)
            )
        } else {
            resource(
                R.string.filter_range_value_name,
                deferrableStringArg(
                    resource(
                        R.string.filter_range_value_name_from_value,
                        stringArg(formatNumber(rangeListFilter.minValue)),
                        deferrableStringArg(rangeListFilter.unit)
                    )
                ),
                deferrableStringArg(
                    resource(
                        R.string.filter_range_value_name_to_value,
                        stringArg(formatNumber(rangeListFilter.maxValue)),
                        deferrableStringArg(rangeListFilter.unit)
                    )
                )
            )
        }

    /**
     * One-shot actions for the UI: finish with the chosen FilterData under a result key, or
     * navigate to a FilterRoutes destination.
     */
    sealed class SideEffect {
        data class FinishWithFilterData(val key: String, val result: FilterData) : SideEffect()

        data class NavigateTo(val route: FilterRoutes) : SideEffect()
    }
}
