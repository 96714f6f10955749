/*
 * Keeps the filter state for a promotion listing, lets the user change sort, tags and price range,
 * and turns that state into filter elements, a total product count, loading and error flows. Each
 * change is written atomically into one state flow together with a debounce flag. Every public
 * flow is derived from that state flow. The filter list fetches listings from the repository only
 * after slug or query changes, serves a repeat of the last slug and query from the shared
 * single-entry cache, and writes each successful result back into that cache.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import app.productfilter.availabilityDateFilter
import app.productfilter.categoryFilter
import app.productfilter.departmentFilter
import app.productfilter.priceRangeFilter
import app.productfilter.producerFilter
import app.productfilter.productMarkFilter
import filter.model.FilterSortOption
import filter.model.ProductFilter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.products.mapping.toFilterAvailabilityDate
import app.products.mapping.toFilterDepartment
import app.products.mapping.toFilterGroup
import app.products.mapping.toFilterMark
import app.products.mapping.toFilterProducer
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.PromotionListingsRepository
import pl.velvirix.lib_service.model.PromotionListingsResponse
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.error.toUIError
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.PromotionListingsQuery
import pl.velvirix.lib_ui_common.model.PromotionListingsSort
import pl.velvirix.lib_ui_common.model.normalizeRange
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue
import pl.velvirix.lib_ui_common.resource

/**
 * The setters here only write state; the repository and the cache are reached only while something
 * collects the filters flow.
 */
@OptIn(FlowPreview::class)
class PromotionListingsFilterDataSource(
    initialFilterData: FilterData.PromotionListing,
    private val promotionListingsRepository: PromotionListingsRepository,
    private val departmentsRepository: DepartmentsRepository,
    queryDebounceMillis: Long,
    private val promotionListingsFilterElementsCache: FilterCache,
) : FilterDataSource() {

    /**
     * Starts with debounce off, so the first collection of filters fetches without delay. Being a
     * StateFlow, an update equal to the current value (same filter data and same flag) emits
     * nothing.
     */
    private val filterDataUpdates = MutableStateFlow(
        FilterDataUpdate(
            filterData = initialFilterData,
            debounce = false,
        )
    )

    /**
     * Always wraps a present value; this source never emits None here.
     */
    override val filterData: Flow<Optional<FilterData>> = filterDataUpdates.map { it.filterData.toOptional() }

    private val isLoadingState = MutableStateFlow(false)
    override val isLoading: Flow<Boolean> = isLoadingState

    /**
     * Stays None until the first successful fetch. A later failure leaves the last known count in
     * place.
     */
    private val totalProductCountState = MutableStateFlow<Optional<Int>>(None)
    override val totalProductCount: Flow<Optional<Int>> = totalProductCountState

    private val errorState = MutableStateFlow<Optional<UIError>>(None)
    override val error: Flow<Optional<UIError>> = errorState

    /**
     * Builds one option per PromotionListingsSort entry and marks the one whose value equals the
     * current sort. It recomputes on every update, including query-only changes.
     */
    override val sortOptions: Flow<List<FilterSortOption>> = filterDataUpdates
        .map { update ->
            PromotionListingsSort.entries.map { sort ->
                FilterSortOption(
                    sort.value,
                    resource(sort.stringRes),
                    sort.value == update.filterData.sortOption.value,
                )
            }
        }

    /**
     * Refetches only when the slug or query changes, so sort changes from selectFeature or refresh never
     * reach the repository. The debounce delay is chosen per update: price edits wait
     * queryDebounceMillis, while tag edits and setFilterData pass at once.
     */
    override val filters: Flow<List<ProductFilter>> = filterDataUpdates
        .distinctUntilChanged { oldValue, newValue ->
            oldValue.filterData.slug == newValue.filterData.slug &&
                oldValue.filterData.query == newValue.filterData.query
        }
        .debounce { filterDataUpdate -> if (filterDataUpdate.debounce) queryDebounceMillis else 0L }
        .onEach {
            // Clears any earlier error before the new request, so a stale error is never shown
            // next to a loading state.
            errorState.update { None }
            isLoadingState.update { true }
        }
        .map { update -> getFilterElementsResult(update.filterData) }
        .map { result ->
            isLoadingState.update { false }
            // A failure yields an empty filter list and sets the error, but it does not touch the
            // total count.
            when (result) {
                is ResponseResult.Failure -> {
                    errorState.update { result.exception.toUIError().toOptional() }
                    emptyList<ProductFilter>()
                }
                is ResponseResult.Success -> {
                    totalProductCountState.update { result.value.totalProductCount.toOptional() }
                    result.value.filterElements
                }
            }
        }
        // Starts with no filter elements until the first result arrives
        .onStart { emit(emptyList()) }

    /**
     * The sortValue must match some PromotionListingsSort value, otherwise first throws
     * NoSuchElementException.
     */
    override fun selectFeature(sortValue: String) {
        updateFilterData { filterData ->
            val sortOption = PromotionListingsSort.entries.first { sort -> sort.value == sortValue }
            filterData.copy(sortOption = sortOption)
        }
    }

    override fun setRangeFilter(featureId: String, minValue: Double?, maxValue: Double?) {
        // Only the range with id "-1" is handled, and it writes the query's min and max. Range
        // edits for any other id are ignored.
        if (featureId == "-1") {
            // This is the only edit sent with debounce on, so rapid range edits collapse into one
            // fetch after queryDebounceMillis.
            updateQuery(debounce = true) { query ->
                val range = FilterRange(minValue, maxValue).normalizeRange()
                // A null result from normalizeRange clears both bounds.
                query.copy(minValue = range?.minValue, maxValue = range?.maxValue)
            }
        }
    }

    override fun setTagFilter(featureId: String, checkedValueTags: List<FilterValue.FilterValueTag>) {
        // Each id replaces one list in the query with the checked tags. An id that matches no
        // branch changes nothing.
        when (featureId) {
            "-69" -> {
                updateQuery { query ->
                    query.copy(productMarks = checkedValueTags.map { it.id })
                }
            }
            "-123" -> {
                updateQuery { query ->
                    val (groupTags, otherTags) = checkedValueTags.partition {
                        it.tag == FilterValue.FilterValueTag.Tag.GROUP
                    }
                    query.copy(
                        groupIds = groupTags.map { it.id },
                        categoryIds = otherTags.map { it.id },
                    )
                }
            }
            "-666" -> {
                updateQuery { query ->
                    query.copy(producerIds = checkedValueTags.map { it.id })
                }
            }
            "-2137" -> {
                // Department ids are parsed with toInt, so every checked tag id here must be an
                // integer string.
                updateQuery { query ->
                    query.copy(departmentIds = checkedValueTags.map { it.id.toInt() })
                }
            }
            "-71830" -> {
                // Only the first checked tag is kept; an empty list clears the delivery date to null.
                updateQuery { query ->
                    query.copy(deliveryDate = checkedValueTags.firstOrNull()?.id)
                }
            }
        }
    }

    override fun clearFilters() {
        // Resets only the query to the default values and keeps the slug and the current sort. The
        // arguments are positional, so their order must match the PromotionListingsQuery
        // constructor.
        updateFilterData { filterData ->
            filterData.copy(
                query = PromotionListingsQuery(
                    filterData.defaultQuery.productMarks,
                    filterData.defaultQuery.departmentIds,
                    filterData.defaultQuery.groupIds,
                    filterData.defaultQuery.categoryIds,
                    filterData.defaultQuery.producerIds,
                    filterData.defaultQuery.minValue,
                    filterData.defaultQuery.maxValue,
                    filterData.defaultQuery.deliveryDate,
                )
            )
        }
    }

    override fun refresh() {
        // Leaves the query as it is. If the sort is already the default, the state is unchanged
        // and nothing emits.
        updateFilterData { filterData ->
            filterData.copy(sortOption = filterData.defaultSortOption)
        }
    }

    fun setFilterData(filterData: FilterData.PromotionListing) {
        // Replaces the whole state rather than deriving it from the current value, and always
        // turns debounce off.
        filterDataUpdates.update { FilterDataUpdate(filterData, false) }
    }

    private fun updateQuery(
        debounce: Boolean = false,
        transform: (PromotionListingsQuery) -> PromotionListingsQuery,
    ) {
        updateFilterData(debounce) { it.copy(query = transform(it.query)) }
    }

    private fun updateFilterData(
        debounce: Boolean = false,
        transform: (FilterData.PromotionListing) -> FilterData.PromotionListing,
    ) {
        // The flag of the latest update replaces the previous one. For example, a tag edit that
        // arrives during a pending price debounce is emitted at once and carries the price change
        // with it.
        filterDataUpdates.update { update -> FilterDataUpdate(transform(update.filterData), debounce) }
    }

    private suspend fun getFilterElementsResult(
        filterData: FilterData.PromotionListing,
    ): ResponseResult<FilterElementsResult> {
        val slug = filterData.slug
        val query = filterData.query
        // The cache holds one slug-and-query key with its result. On a key match the cached result
        // is returned and the repository is not called.
        promotionListingsFilterElementsCache.cache
            .takeIf { it?.first == FilterCache.Key(slug, query) }
            ?.second
            ?.toSuccess()
            ?.let { return it }

        val result: ResponseResult<FilterElementsResult> = when (
            val response = promotionListingsRepository.fetchPromotionListings(
                slug,
                query.productMarks,
                query.departmentIds,
                query.groupIds,
                query.categoryIds,
                query.producerIds,
                query.minValue,
                query.maxValue,
                query.deliveryDate,
                null,
                null,
                null,
                null,
            )
        ) {
            is ResponseResult.Failure -> ResponseResult.Failure(response.exception)
            is ResponseResult.Success -> {
                // Mapping the body can throw, including from the suspending department lookup. Any
                // exception becomes a Failure instead of breaking the filters flow.
                val filterElementsResult: ResponseResult<FilterElementsResult> = try {
                    val body = response.value
                    ResponseResult.Success(
                        FilterElementsResult(
                            filterElements = getFilterElements(body, query),
                            totalProductCount = body.totalCount,
                        )
                    )
                } catch (error: Exception) {
                    ResponseResult.Failure(error)
                }
                // Cancellation is rethrown so that coroutine cancellation propagates instead of
                // being reported to the user as an error.
                if (filterElementsResult is ResponseResult.Failure &&
                    filterElementsResult.exception is CancellationException
                ) {
                    throw filterElementsResult.exception
                }
                filterElementsResult
            }
        }

        // Only successes are cached, so a failed slug and query is fetched again on the next
        // attempt.
        if (result is ResponseResult.Success) {
            try {
                promotionListingsFilterElementsCache.cache = FilterCache.Key(slug, query) to result.value
            } catch (error: Exception) {
                // If the cache write throws, the fetched data is discarded and a Failure is
                // returned.
                return ResponseResult.Failure(error)
            }
        }
        return result
    }

    private suspend fun getFilterElements(
        result: PromotionListingsResponse,
        query: PromotionListingsQuery,
    ): List<ProductFilter> {
        // Missing lists in the response are treated as empty.
        val groups = result.groups.orEmpty().map { group -> group.toFilterGroup() }
        val departments = result.departments.orEmpty().map { department -> department.toFilterDepartment() }
        val availabilityDates = result.availabilityDates.orEmpty().map { item -> item.toFilterAvailabilityDate() }
        val producers = result.producers.orEmpty().map { producer -> producer.toFilterProducer() }
        val productMarks = result.productMarks.orEmpty().map { mark -> mark.toFilterMark() }
        val categoryFilterElement = categoryFilter(groups, query.categoryIds)
        val selectedDepartmentIds = query.departmentIds.map { it.toString() }
        // Suspends until the repository flow emits its first value. If that flow completes without
        // emitting, the result is null and an empty list is used.
        val storeDepartments = departmentsRepository.userDefaultDepartments.firstOrNull()
        // Filter builders that return null are dropped. The remaining filters keep this order:
        // category, department, availability date, price, producer, mark.
        return listOfNotNull(
            categoryFilterElement,
            departmentFilter(departments, selectedDepartmentIds, storeDepartments.orEmpty()),
            availabilityDateFilter(availabilityDates, listOfNotNull(query.deliveryDate)),
            priceRangeFilter(query.minValue, query.maxValue),
            producerFilter(producers, query.producerIds),
            productMarkFilter(productMarks, query.productMarks),
        )
    }

    /**
     * Pairs the filter data with the debounce choice, so the filters flow can pick its delay from
     * each individual update.
     */
    private data class FilterDataUpdate(
        val filterData: FilterData.PromotionListing,
        val debounce: Boolean,
    )

    /**
     * This type is both the success value of a fetch and the value kept in the cache.
     */
    data class FilterElementsResult(
        val filterElements: List<ProductFilter>,
        val totalProductCount: Int?,
    )
}
