/*
 * Turns a product query into the list of filter controls to show, together with the total product
 * count. getFilterElementsResult is the entry point. It either reuses the last built result, or
 * fetches filter data and has buildFilterElementsResult assemble the fixed filters and the
 * per-feature filters. The data comes either from an override result the caller passes in or from
 * a product search through the repository. For each feature filter, compatible groups are picked
 * and merged, each group's values become options, and selected group ids are expanded into their
 * value ids. The only state is a single-entry cache holding the last successful result, keyed by
 * its query.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import app.productfilter.availabilityDateFilter
import app.productfilter.categoryFilter
import app.productfilter.departmentFilter
import app.productfilter.priceRangeFilter
import app.productfilter.producerFilter
import app.productfilter.productMarkFilter
import app.products.mapping.toFiltersResult
import filter.model.FilterOption
import filter.model.ProductFilter
import java.util.concurrent.CancellationException
import pl.velvirix.R
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.AvailabilityStatus
import pl.velvirix.lib_service.model.ProductQueryResultProduct
import pl.velvirix.lib_ui_common.model.FilterRange
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.model.FilterBadge
import pl.velvirix.lib_ui_common.products.model.FilterFeature
import pl.velvirix.lib_ui_common.products.model.FilterFeatureType
import pl.velvirix.lib_ui_common.products.model.FilterFeatureValue
import pl.velvirix.lib_ui_common.products.model.FilterFeatureValueGroup
import pl.velvirix.lib_ui_common.products.model.FiltersProductQueryResult
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * The repository is used only when no override result is passed. Each instance keeps its own
 * cache, so the cache only helps when the same instance is reused across calls.
 */
class QueryProductsFilterElementsHelper(
    private val productsRepository: ProductsRepository,
    private val queryResultFilterDataHelper: QueryResultFilterDataHelper
) {
    companion object {
        const val DIGITAL_VERSION = "DigitalVersion"
    }

    /**
     * Result of one build: the filters in display order, and the count reported by the filter
     * data, which may be null.
     */
    data class FilterElementsResult(
        val filterElements: List<ProductFilter>,
        val totalProductCount: Int?
    )

    /**
     * Single-entry cache. Each successful build replaces it, and failures leave it unchanged. It
     * is read only by getFilterElementsResult, and only when getFromCache is true.
     */
    private var cachedResult: Pair<ProductQuery, FilterElementsResult>? = null

    /**
     * Expands selected group ids into the ids of that group's options, so checked ids refer to
     * leaf values. Example: selected ["g1", "v9"] with map {g1: [a, b]} gives ["v9", "a", "b"],
     * because the group id is removed and its option ids are appended at the end.
     */
    private fun mergeSelectedValueIds(
        featureValueIds: List<String>,
        valueGroupsSelectFilterValues: Map<String, List<FilterOption>>
    ): List<String> {
        // Works on a copy, so the list taken from the query is never modified.
        val selectedIds = featureValueIds.toMutableList()
        // With nothing selected there is nothing to expand, and the empty copy is returned.
        if (selectedIds.isNotEmpty()) {
            valueGroupsSelectFilterValues
                .filter {
                    // filter builds a new map before forEach runs, so membership is checked
                    // against the list as it was before any replacement. Groups with no options
                    // keep their own id in the result.
                    selectedIds.contains(it.key) && it.value.isNotEmpty()
                }
                .forEach {
                    selectedIds.run {
                        // remove drops only the first occurrence, so a group id selected twice
                        // leaves one copy in the list.
                        remove(it.key)
                        addAll(it.value.map { filterOption ->
                            filterOption.id
                        })
                    }
                }
        }
        return selectedIds
    }

    /**
     * Only the compatibility feature has compatible groups, and a group counts when its id appears
     * in compatibilityFeatureIds. Any other feature gets an empty list.
     */
    private fun filterCompatibleGroups(
        isCompatibilityFeature: Boolean,
        compatibilityFeatureIds: List<String>,
        featureValueGroups: List<FilterFeatureValueGroup>
    ): List<FilterFeatureValueGroup> =
        if (isCompatibilityFeature) featureValueGroups.filter { valueGroup ->
            compatibilityFeatureIds.contains(
                valueGroup.id
            )
        } else emptyList()

    /**
     * An override result is converted directly, with no repository call. Otherwise the query is
     * searched through the repository and the response is converted. In both cases the helper's
     * result is returned as it comes.
     */
    private suspend fun getQueryResultFilterData(
        query: ProductQuery,
        filtersProductQueryResultOverride: FiltersProductQueryResult?
    ): ResponseResult<QueryResultFilterDataHelper.QueryResultFilterData> {

        return if (filtersProductQueryResultOverride != null) {
            queryResultFilterDataHelper.getQueryResultFilterData(filtersProductQueryResultOverride)
        } else {
            // A repository failure is rewrapped with the same exception.
            when (val result = productsRepository.searchProducts(query.toRaw())) {
                is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
                is ResponseResult.Success -> {
                    // The cast and the conversion can throw, including when the value is of
                    // another type. Any exception here becomes a Failure instead of escaping.
                    try {
                        (result.value as ProductQueryResultProduct).let { productsQueryResult ->
                            queryResultFilterDataHelper.getQueryResultFilterData(
                                productsQueryResult.toFiltersResult()
                            )
                        }
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                }
            }
        }
    }

    /**
     * Builds one option per group, and groups that are also in compatibleValueGroups get the
     * my-device label around their name. Nested values come from the map that buildValueGroupMap
     * built from these same groups, so getValue finds each id; a group missing from the map would
     * throw NoSuchElementException.
     */
    private fun buildFilterItems(
        valueGroups: List<FilterFeatureValueGroup>,
        compatibleValueGroups: List<FilterFeatureValueGroup>,
        valueGroupsSelectFilterValues: Map<String, List<FilterOption>>
    ): List<FilterOption> =
        valueGroups.map { filterGroup ->
            FilterOption(
                id = filterGroup.id,
                name = if (compatibleValueGroups.contains(filterGroup))
                    resource(
                        R.string.label_filter_my_device,
                        stringArg(
                            filterGroup.fullName
                        )
                    ) else filterGroup.fullName.toDeferrableString(),
                description = null,
                values = valueGroupsSelectFilterValues.getValue(filterGroup.id)
            )
        }

    /**
     * Compatible groups always come first. When the feature has exactly one group and there are
     * compatible groups, only the compatible list is kept; otherwise all feature groups follow.
     * Example: compatible [A] with groups [A, B] gives [A, A, B], while compatible [A] with groups
     * [A] gives [A].
     */
    private fun mergeCompatibleGroups(
        compatibleValueGroups: List<FilterFeatureValueGroup>,
        featureValueGroups: List<FilterFeatureValueGroup>
    ): List<FilterFeatureValueGroup> {
        val valueGroups =
            if (compatibleValueGroups.isNotEmpty() && featureValueGroups.size == 1) null else featureValueGroups
        return compatibleValueGroups + (valueGroups ?: emptyList())
    }

    /**
     * Builds, for each group id, the options listed under that group, applying the
     * mergeCompatibleGroups rule at the value level.
     */
    @Suppress("LongMethod")
    private fun buildValueGroupMap(
        valueGroups: List<FilterFeatureValueGroup>,
        isCompatibilityFeature: Boolean,
        compatibilityFeatureIds: List<String>
    ): Map<String, List<FilterOption>> {
        // The map is keyed by group id, so a group listed twice writes the same key twice and the
        // later entry wins.
        val valueGroupsSelectFilterValues = mutableMapOf<String, List<FilterOption>>()
        valueGroups.forEach { featureValueGroup ->
            val selectFilterValues =
                featureValueGroup.values
            // These are the values whose ids are in compatibilityFeatureIds, and they are only
            // collected for the compatibility feature.
            val compatibleSelectFilterValues: List<FilterFeatureValue> =
                if (isCompatibilityFeature) featureValueGroup.values.filter { filterValue ->
                    compatibilityFeatureIds.contains(
                        filterValue.id
                    )
                } else {
                    emptyList()
                }
            // A single-value group whose value is compatible shows only the labelled copy.
            // Otherwise the compatible values are followed by all values, so a compatible value
            // shows twice. Example: values [x, y] with x compatible gives [x, x, y].
            val selectFilterValues2: List<FilterFeatureValue> =
                if (compatibleSelectFilterValues.isNotEmpty() && featureValueGroup.values.size == 1) {
                    emptyList()
                } else {
                    selectFilterValues
                }
            val selectedFilterValues = compatibleSelectFilterValues + selectFilterValues2
            // Leaf options never have nested values, and the my-device label is chosen by
            // membership in the compatible list.
            valueGroupsSelectFilterValues[featureValueGroup.id] =
                selectedFilterValues.map { selectFilterValue ->
                    FilterOption(
                        id = selectFilterValue.id,
                        name = if (compatibleSelectFilterValues.contains(selectFilterValue))
                            resource(
                                R.string.label_filter_my_device,
                                stringArg(
                                    selectFilterValue.fullName
                                )
                            ) else selectFilterValue.fullName.toDeferrableString(),
                        description = null,
                        values = emptyList()
                    )
                }
        }
        return valueGroupsSelectFilterValues
    }

    /**
     * Exact, case-sensitive comparison of the feature's full name with a fixed literal; any other
     * name turns compatibility handling off.
     */
    private fun isCompatibilityFeature(featureName: String) = featureName == "Kompatybilność"

    /**
     * Maps the filter data and the selections in the current query into the final list, with each
     * part reading its checked values from the query.
     */
    private fun buildFilterElementsResult(
        filterData: QueryResultFilterDataHelper.QueryResultFilterData,
        query: ProductQuery
    ): FilterElementsResult {
        // This call throws for an unknown feature type, and the caller turns that into a Failure.
        val filters: List<ProductFilter> = buildFeatureFilters(
            features = filterData.features,
            featureValueIds = query.featureValueIds,
            featureRanges = query.featureRanges,
            compatibilityFeatureIds = filterData.compatibilityFeatureIds
        )

        // A builder from the imported productfilter functions; the others below follow the same
        // pattern of available data plus query selection.
        val categoryFilter = categoryFilter(
            filterData.groups,
            query.categoryIds
        )
        val badgeFilter = buildBadgeFilter(
            filterData.badges,
            query.badgesIds
        )

        // The query holds department ids in another form, so they are converted to strings before
        // being passed on.
        val departmentFilter = departmentFilter(
            filterData.departments,
            query.departmentIds.map { it.toString() },
            filterData.userDefaultDepartments
        )
        val availabilityDateFilter = availabilityDateFilter(
            filterData.availabilityDates,
            query.availabilityDateFilter
        )
        // Uses only the query bounds and does not depend on the fetched filter data.
        val priceRangeFilter = priceRangeFilter(
            query.priceRangeMinValue,
            query.priceRangeMaxValue
        )
        val producerFilter = producerFilter(
            filterData.producers,
            query.producerIds
        )
        val availabilityFilter = buildAvailabilityFilter(query.availabilityStatus)

        val productMarkFilter = productMarkFilter(
            filterData.productMarks,
            query.productMarks
        )

        // The fixed filters come first, in this order, with nulls dropped. The feature filters
        // follow, in the order of filterData.features.
        return FilterElementsResult(
            filterElements = listOfNotNull(
                categoryFilter,
                badgeFilter,
                departmentFilter,
                availabilityDateFilter,
                priceRangeFilter,
                producerFilter,
                availabilityFilter,
                productMarkFilter
            ) + filters,
            totalProductCount = filterData.totalCount
        )
    }

    /**
     * This filter is always built, so it appears in every result even when there are no other
     * filters. Its single option is checked only when the query status is AVAILABLE.
     */
    private fun buildAvailabilityFilter(availabilityStatus: AvailabilityStatus?) =
        ProductFilter.ListFilter(
            id = "-80085",
            name = resource(R.string.filter_availability),
            description = "",
            values = listOf(
                FilterOption(
                    id = AvailabilityStatus.AVAILABLE.statusName,
                    name = resource(R.string.hide_unavailable_products),
                    description = null,
                    values = emptyList()
                )
            ),
            checkedValueIds =
            if (availabilityStatus == AvailabilityStatus.AVAILABLE) {
                listOf(
                    AvailabilityStatus.AVAILABLE.statusName
                )
            } else {
                emptyList()
            }
        )

    /**
     * Returns null when there are no badges, so listOfNotNull drops the filter. Checked ids are
     * passed through from the query without being matched against the badge list.
     */
    private fun buildBadgeFilter(
        badges: List<FilterBadge>,
        checkedBadges: List<String>
    ): ProductFilter.ListFilter? {
        return if (badges.isEmpty()) {
            null
        } else {
            ProductFilter.ListFilter(
                id = "1234",
                name = resource(R.string.filter_badges),
                description = "",
                values = badges.map { badge ->
                    FilterOption(
                        id = badge.id,
                        name = badge.name.toDeferrableString(),
                        description = null,
                        values = emptyList()
                    )
                },
                checkedValueIds = checkedBadges
            )
        }
    }

    /**
     * Walks the features in order and builds one filter for each. List and RangeList share the
     * group and selection logic, and RangeList adds the range bounds.
     */
    @Suppress("LongMethod")
    private fun buildFeatureFilters(
        features: List<FilterFeature>,
        featureValueIds: Map<String, List<String>>,
        featureRanges: Map<String, FilterRange>,
        compatibilityFeatureIds: List<String>
    ): List<ProductFilter> {
        val filters = mutableListOf<ProductFilter>()

        for (feature in features) {
            when (feature.type) {
                // Throwing aborts the whole build, so a single unknown feature means no filters at
                // all for that call.
                FilterFeatureType.Unknown -> {
                    throw IllegalStateException("unknown filter feature type")
                }
                FilterFeatureType.List -> {
                    val isCompatibilityFeature = isCompatibilityFeature(feature.fullName)
                    val featureValueGroups: List<FilterFeatureValueGroup> =
                        feature.valueGroups

                    val compatibleValueGroups = filterCompatibleGroups(
                        isCompatibilityFeature,
                        compatibilityFeatureIds,
                        featureValueGroups
                    )

                    val valueGroups = mergeCompatibleGroups(
                        compatibleValueGroups,
                        featureValueGroups
                    )
                    val valueGroupsSelectFilterValues = buildValueGroupMap(
                        valueGroups,
                        isCompatibilityFeature,
                        compatibilityFeatureIds
                    )
                    // When the query has no entry for this feature, nothing is selected.
                    val selectedFilterValues =
                        featureValueIds[feature.id] ?: emptyList()
                    val selectedIds = mergeSelectedValueIds(
                        selectedFilterValues,
                        valueGroupsSelectFilterValues
                    )
                    val listFilter = ProductFilter.ListFilter(
                        id = feature.id,
                        name = feature.fullName.toDeferrableString(),
                        description = feature.description,
                        values = buildFilterItems(
                            valueGroups,
                            compatibleValueGroups,
                            valueGroupsSelectFilterValues
                        ),
                        checkedValueIds = selectedIds
                    )

                    filters.add(listFilter)
                }
                FilterFeatureType.Range -> {
                    // A feature with no range in the query falls back to a default FilterRange.
                    val range = featureRanges[feature.id] ?: FilterRange()
                    val rangeFilter = ProductFilter.RangeFilter(
                        id = feature.id,
                        name = feature.fullName.toDeferrableString(),
                        minValue = range.minValue,
                        maxValue = range.maxValue,
                        unit = feature.unitName.toDeferrableString(),
                        description = feature.description
                    )
                    filters.add(rangeFilter)
                }
                FilterFeatureType.RangeList -> {
                    val isCompatibilityFeature = isCompatibilityFeature(feature.fullName)
                    val featureValueGroups: List<FilterFeatureValueGroup> =
                        feature.valueGroups

                    val compatibleValueGroups = filterCompatibleGroups(
                        isCompatibilityFeature,
                        compatibilityFeatureIds,
                        featureValueGroups
                    )

                    val valueGroups = mergeCompatibleGroups(
                        compatibleValueGroups,
                        featureValueGroups
                    )
                    val valueGroupsSelectFilterValues = buildValueGroupMap(
                        valueGroups,
                        isCompatibilityFeature,
                        compatibilityFeatureIds
                    )
                    val selectedFilterValues =
                        featureValueIds[feature.id] ?: emptyList()
                    val selectedIds = mergeSelectedValueIds(
                        selectedFilterValues,
                        valueGroupsSelectFilterValues
                    )

                    val range = featureRanges[feature.id] ?: FilterRange()
                    val rangeListFilter = ProductFilter.RangeListFilter(
                        id = feature.id,
                        name = feature.fullName.toDeferrableString(),
                        minValue = range.minValue,
                        maxValue = range.maxValue,
                        unit = feature.unitName.toDeferrableString(),
                        description = feature.description,
                        values = buildFilterItems(
                            valueGroups,
                            compatibleValueGroups,
                            valueGroupsSelectFilterValues
                        ),
                        checkedValueIds = selectedIds
                    )

                    filters.add(rangeListFilter)
                }
            }
        }
        return filters
    }

    /**
     * Entry point. The cached result is returned only when no override is given, getFromCache is
     * true and the query equals the cached one; otherwise the result is fetched and built again.
     * Failures from fetching or building are returned rather than thrown, except cancellation.
     */
    suspend fun getFilterElementsResult(
        query: ProductQuery,
        filtersProductQueryResultOverride: FiltersProductQueryResult? = null,
        getFromCache: Boolean = false
    ): ResponseResult<FilterElementsResult> {
        //use cache if possible
        if (filtersProductQueryResultOverride == null &&
            getFromCache &&
            cachedResult?.first == query
        ) {
            return ResponseResult.Success(
                cachedResult!!.second
            )
        }

        // Results built from an override are also cached under the query, so a later getFromCache
        // call with an equal query returns them.
        return when (
            val result =
                getQueryResultFilterData(
                    query, filtersProductQueryResultOverride
                )
        ) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            is ResponseResult.Success -> {
                val filterElementsResult = try {
                    buildFilterElementsResult(result.value, query)
                } catch (e: Exception) {
                    // cancellation is propagated instead of being reported as a failure
                    if (e is CancellationException) throw e
                    // Returning from inside the catch leaves the cache as it was.
                    return ResponseResult.Failure(e)
                }
                try {
                    // Replaces the previous entry, and the next call with an equal query and
                    // getFromCache set returns this result.
                    cachedResult = query to filterElementsResult
                    ResponseResult.Success(filterElementsResult)
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
        }
    }
}
