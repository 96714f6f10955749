/*
 * Keeps one query-products filter state and derives the filter list, sort options, loading flag,
 * product count and error from it. Public setters rewrite the query or sort through
 * applyFilterUpdate and mark the change as local, while setFilterData and the initial data count
 * as external. The filters flow refetches only when the query changes, debouncing local changes,
 * and reports through isLoadingState, error, departmentState and errorState. The last successful
 * fetch result is kept in errorState so that a default query can show its filters with the
 * selection cleared instead of fetching.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import filter.model.FilterSortOption
import filter.model.ProductFilter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import pl.velvirix.R
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.mapSome
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_ui_common.DeferrableMessageProvider
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.error.toUIError
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.model.normalizeRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.ui.feature.products.filter.data_source.QueryProductsFilterElementsHelper.FilterElementsResult

/**
 * Filter source backed by a product query. Keeps the filter data state locally and fetches the
 * filter elements for the current query through [filterElementsHelper].
 *
 * @param queryDebounceMillis debounce time in milliseconds for local filter query updates
 * @param filterElementsHelper filter elements fetcher
 */
class QueryProductsFilterDataSource(
    initialFilterData: FilterData.QueryProducts?,
    private val queryDebounceMillis: Long,
    private val filterElementsHelper: QueryProductsFilterElementsHelper,
) : FilterDataSource() {

    /**
     * Pairs the data with its origin. The filters flow uses isLocalUpdate to pick the debounce
     * delay: queryDebounceMillis when true, none when false.
     */
    private data class FilterDataUpdate(
        val filterData: FilterData.QueryProducts,
        val isLocalUpdate: Boolean,
    )

    /**
     * Raised only as a UI error when the query is default; it is never thrown.
     */
    class EmptyQueryError : Exception(), DeferrableMessageProvider {
        override val deferrableMessage: ResourceDeferrableString
            get() = ResourceDeferrableString(R.string.filter_empty_query_error_message)
    }

    /**
     * Holds None until initial data or setFilterData supplies a value; the initial value counts as
     * non-local, so the first fetch is not delayed.
     */
    private val filterDataState = MutableStateFlow(
        Optional.toOptional(initialFilterData?.let { FilterDataUpdate(it, false) })
    )

    /**
     * Hides the local/external flag from collectors and emits None while no data is set.
     */
    override val filterData: Flow<Optional<FilterData.QueryProducts>> = filterDataState
        .map { update -> update.toNullable()?.filterData.toOptional() }

    private val isLoadingState = MutableStateFlow(false)
    override val isLoading: Flow<Boolean> = isLoadingState

    private val departmentState = MutableStateFlow<Optional<Int>>(None)
    /**
     * Set only after a successful fetch for a non-default query; the default-query path leaves the
     * previous count in place.
     */
    override val totalProductCount: Flow<Optional<Int>> = departmentState

    /**
     * Emits nothing while the state is None. An option is checked when its value equals the
     * current sort's value.
     */
    override val sortOptions: Flow<List<FilterSortOption>> = filterDataState
        .mapNotNull { it.toNullable() }
        .map { it.filterData }
        .map { data ->
            data.sortOptions.map {
                FilterSortOption(
                    value = it.value,
                    name = ResourceDeferrableString(it.stringRes),
                    isChecked = it.value == data.sort.value,
                )
            }
        }

    /**
     * Despite its name, it caches the last successful FilterElementsResult. It is read back only
     * when the query is default.
     */
    private val errorState = MutableStateFlow<Optional<FilterElementsResult>?>(None)

    /**
     * A change to the sort or to filtersResult alone does not trigger a refetch, because only the
     * query is compared. With a debounce of 300, three local edits 100 ms apart give one fetch for
     * the last edit, while setFilterData goes through at once. The flow is cold, so these lambdas
     * run only on collection, after every property, error included, is initialised.
     */
    override val filters: Flow<List<ProductFilter>> = filterDataState
        .mapNotNull { it.toNullable() }
        .distinctUntilChanged { old, new -> old.filterData.query == new.filterData.query }
        .debounce {
            // Delay local updates, apply any other update at once
            if (it.isLocalUpdate) queryDebounceMillis else 0L
        }
        .onEach {
            // Clears the previous error before each fetch. For a default query, the fetch step
            // sets EmptyQueryError again right after this.
            error.value = None
            isLoadingState.value = true
        }
        .map { it.filterData }
        .map { filterData ->
            var result = getFilterElementsResultByFilterData(filterData)
            // Any exception while storing the result turns this pass into a failure.
            if (result is ResponseResult.Success) {
                try {
                    errorState.value = Optional.toOptional(result.value)
                    isLoadingState.value = false
                } catch (e: Exception) {
                    result = ResponseResult.Failure(e)
                }
            }
            var elements: ResponseResult<List<ProductFilter>> = when (result) {
                is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
                is ResponseResult.Success -> {
                    // A CancellationException is rethrown so that cancelling collection is not
                    // reported as a UI error.
                    val mapped: ResponseResult<List<ProductFilter>> = try {
                        ResponseResult.Success(result.value.filterElements)
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                    if (mapped is ResponseResult.Failure && mapped.exception is CancellationException) {
                        throw mapped.exception
                    }
                    mapped
                }
            }
            // Loading is cleared here on failure; on success it was cleared when the result was
            // stored.
            if (elements is ResponseResult.Failure) {
                try {
                    isLoadingState.value = false
                } catch (e: Exception) {
                    elements = ResponseResult.Failure(e)
                }
            }
            elements
        }
        .map {
            // A failure becomes an empty list plus an error value, so the flow itself keeps
            // running for later queries.
            when (it) {
                is ResponseResult.Failure -> {
                    error.value = Optional.toOptional(it.exception.toUIError())
                    listOf()
                }
                is ResponseResult.Success -> {
                    it.value
                }
            }
        }
        .onStart { emit(emptyList()) }

    override val error = MutableStateFlow<Optional<UIError>>(None)

    /**
     * Drops feature filters without checked values and feature ranges that are empty.
     */
    private fun ProductQuery.clean() = copy(
        featureValueIds = featureValueIds.filterValues { it.isNotEmpty() },
        featureRanges = featureRanges.filterValues { !it.isEmpty() },
    )

    /**
     * Clears the selection state of the given filters.
     */
    private fun <T : List<ProductFilter>> T.clearItems() = map {
        when (it) {
            is ProductFilter.CategoryFilter -> it.copy(
                checkedCategoryIds = emptyList()
            )
            is ProductFilter.DepartmentFilter -> it.copy(
                checkedValueIds = emptyList()
            )
            is ProductFilter.ListFilter -> it.copy(
                checkedValueIds = emptyList()
            )
            is ProductFilter.RangeFilter -> it.copy(
                minValue = null,
                maxValue = null,
            )
            is ProductFilter.RangeListFilter -> it.copy(
                checkedValueIds = emptyList(),
                minValue = null,
                maxValue = null,
            )
            is ProductFilter.ToggleFilter -> it.copy(
                isToggled = false,
            )
        }
    }

    /**
     * For a default query it returns Success without calling the helper. Example: the previous
     * result held a list filter with ids [3, 5] checked, and the new result has the same filter
     * with none checked, while error shows EmptyQueryError.
     */
    private suspend fun getFilterElementsResultByFilterData(
        filterData: FilterData.QueryProducts,
    ): ResponseResult<FilterElementsResult> {
        if (filterData.query.isDefault()) {
            error.value = Optional.toOptional(EmptyQueryError().toUIError())
            // With no cached result yet, an empty element list is used.
            val result = errorState.first()?.toNullable() ?: FilterElementsResult(emptyList(), null)
            return ResponseResult.Success(result.copy(filterElements = result.filterElements.clearItems()))
        } else {
            // The fetch forces fuzziness off, sends the expand labels and asks for a redirect only
            // when searchText is non-empty. filtersResult is passed as an override, and caching is
            // allowed.
            var result = filterElementsHelper.getFilterElementsResult(
                query = filterData.query.copy(
                    useAutoFuzziness = false,
                    expand = filterData.expands.map { it.label },
                    useRedirect = filterData.query.searchText.orEmpty().isNotEmpty(),
                ),
                filtersProductQueryResultOverride = filterData.filtersResult,
                getFromCache = true,
            )
            if (result is ResponseResult.Success) {
                try {
                    departmentState.value = Optional.toOptional(result.value.totalProductCount)
                } catch (e: Exception) {
                    result = ResponseResult.Failure(e)
                }
            }
            return result
        }
    }

    /**
     * The cleaned query drops emptied filters. For example, unchecking every value of feature "7"
     * removes the key "7" instead of keeping an empty list.
     */
    private fun updateQuery(block: ProductQuery.() -> ProductQuery) = applyFilterUpdate {
        copy(query = query.block().clean())
    }

    /**
     * Marks every update as local, so it is debounced before fetching; the list's stored result
     * no longer answers the changed filters, so it is dropped.
     */
    private fun applyFilterUpdate(block: FilterData.QueryProducts.() -> FilterData.QueryProducts) {
        // When the state is still None the block is not run, so setters do nothing before data
        // exists.
        filterDataState.update {
            Optional.toOptional(
                it.toNullable()?.let { update ->
                    update.copy(
                        filterData = update.filterData.block().copy(filtersResult = null),
                        isLocalUpdate = true,
                    )
                }
            )
        }
    }

    /**
     * Rebuilds the query from defaultQuery using only the listed fields. All other query fields take
     * ProductQuery defaults, and the sort is left unchanged.
     */
    override fun clearFilters() {
        applyFilterUpdate {
            copy(
                query = ProductQuery(
                    useAutoFuzziness = defaultQuery.useAutoFuzziness,
                    groupIds = defaultQuery.groupIds,
                    categoryIds = defaultQuery.categoryIds,
                    productIds = defaultQuery.productIds,
                    searchText = defaultQuery.searchText,
                    searchInDescription = defaultQuery.searchInDescription,
                    groupByAlternatives = defaultQuery.groupByAlternatives,
                    expand = defaultQuery.expand,
                    useRedirect = defaultQuery.useRedirect,
                    customListingFilter = defaultQuery.customListingFilter,
                )
            )
        }
    }

    /**
     * Resets the sort to the data's first sort option, or keeps the current sort when there are
     * none. Because the query is unchanged, the filters flow does not refetch.
     */
    override fun refresh() {
        applyFilterUpdate {
            copy(sort = sortOptions.firstOrNull() ?: sort)
        }
    }

    /**
     * first throws NoSuchElementException when no option has the given value.
     */
    override fun selectFeature(sortValue: String) {
        applyFilterUpdate {
            copy(sort = sortOptions.first { it.value == sortValue })
        }
    }

    override fun setRangeFilter(
        featureId: String,
        minValue: Double?,
        maxValue: Double?,
    ) {
        // The id "-1" writes the price range fields, and any other id writes featureRanges. For
        // price, a null result from normalizeRange clears both bounds with FilterRange().
        when (featureId) {
            "-1" -> updateQuery {
                (FilterRange(minValue, maxValue).normalizeRange() ?: FilterRange()).let {
                    copy(
                        priceRangeMinValue = it.minValue,
                        priceRangeMaxValue = it.maxValue,
                    )
                }
            }
            else -> updateQuery {
                (featureRanges[featureId] ?: FilterRange())
                    .copy(minValue, maxValue)
                    .let { range ->
                        featureRanges.toMutableMap().apply {
                            // For a feature range, a null result from normalizeRange keeps the
                            // range as given. clean then drops it if it is empty.
                            put(featureId, range.normalizeRange() ?: range)
                        }
                    }
                    .let { copy(featureRanges = it.toMap()) }
            }
        }
    }

    override fun setTagFilter(
        featureId: String,
        checkedValueTags: List<FilterValue.FilterValueTag>,
    ) {
        // A fixed set of reserved ids each map to one dedicated query field, and every other id is
        // a feature id in featureValueIds. Each branch replaces that field's whole list rather
        // than merging into it.
        when (featureId) {
            "-123" -> updateQuery {
                // Tags marked GROUP become groupIds and all remaining tags become categoryIds. For
                // example, [G1 (GROUP), C2, C3] gives groupIds [G1] and categoryIds [C2, C3].
                checkedValueTags
                    .partition { it.tag == FilterValue.FilterValueTag.Tag.GROUP }
                    .let { pair ->
                        copy(
                            groupIds = pair.first.map { it.id },

                            categoryIds = pair.second.map { it.id },
                        )
                    }
            }
            "-666" -> updateQuery {
                copy(
                    producerIds = checkedValueTags.map { it.id }
                )
            }
            "-80085" -> updateQuery {
                // Only whether the list is empty matters here, and the tag ids are ignored.
                copy(
                    availabilityStatus = if (checkedValueTags.isEmpty()) null else AvailabilityStatus.AVAILABLE
                )
            }
            "-71830" -> updateQuery {
                copy(
                    availabilityDateFilter = checkedValueTags.map { it.id }
                )
            }
            "1234" -> updateQuery {
                copy(
                    badgesIds = checkedValueTags.map { it.id }
                )
            }
            "-2137" -> updateQuery {
                // toInt throws NumberFormatException for a tag id that is not numeric.
                copy(
                    departmentIds = checkedValueTags.map { it.id.toInt() }
                )
            }
            "-69" -> updateQuery {
                copy(
                    productMarks = checkedValueTags.map { it.id }
                )
            }
            else -> updateQuery {
                // An empty selection is stored here and then removed by clean in updateQuery.
                featureValueIds.toMutableMap().apply {
                    put(featureId, checkedValueTags.map { it.id })
                }.let {
                    copy(featureValueIds = it.toMap())
                }
            }
        }
    }

    /**
     * Replaces the whole state, filtersResult included, as a non-local update, so a query change
     * refetches without debounce.
     */
    fun setFilterData(filterData: FilterData.QueryProducts) {
        filterDataState.value = Optional.toOptional(FilterDataUpdate(filterData, false))
    }

}
