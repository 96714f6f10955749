package pl.velvirix.ui.feature.products.filter.data_source

import filter.model.FilterOption
import filter.model.FilterSortOption
import filter.model.ProductFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import optional.LastOrderResponse
import optional.LastOrderResponseEmpty
import optional.LastOrderResponseFactory
import pl.velvirix.R
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.orZero
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_ui_common.ResourceDeferrableString
import pl.velvirix.lib_ui_common.error.UIError
import pl.velvirix.lib_ui_common.error.toUIError
import pl.velvirix.lib_ui_common.intArg
import pl.velvirix.lib_ui_common.pluralResource
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.products.filter.model.FilterData
import pl.velvirix.lib_ui_common.products.filter.model.FilterValue

class ProductCommentsFilterDataSource(
    initialFilterData: FilterData.ProductComments?,
    private val productsRepository: ProductsRepository
) : FilterDataSource() {

    private val filtersState = MutableStateFlow<LastOrderResponse<FilterData.ProductComments>>(
        LastOrderResponseFactory.create(initialFilterData)
    )
    override val filters: Flow<LastOrderResponse<FilterData.ProductComments>> = filtersState

    private val countState = MutableStateFlow<LastOrderResponse<Int>>(LastOrderResponseEmpty)
    override val count get() = countState

    private val loadingState = MutableStateFlow(false)
    override val loading get() = loadingState

    private val errorState = MutableStateFlow<LastOrderResponse<UIError>>(LastOrderResponseEmpty)
    override val errors get() = errorState

    /**
     * Only a change to filters triggers a new request; a change to sortBy alone does not refetch
     * badges.
     */
    override val badges: Flow<List<ProductFilter>> = filters.filterSome()
        .distinctUntilChanged { oldValue, newValue -> oldValue.filters == newValue.filters }
        .onEach {
            // The previous error is cleared and loading is raised before the requests, so the UI
            // never shows a stale error next to a spinner.
            errorState.value = LastOrderResponseEmpty
            loadingState.value = true
        }
        .map { value ->
            val productId = value.productId
            val request = value.filters
            val commentsResult = productsRepository.getProductComments(productId, request.forThisVariant, request.stars, request.confirmed, null)
            val detailsResult = productsRepository.getProductDetails(productId, true, true)
            val result = ResponseResults.zip2(commentsResult, detailsResult).map { (comments, details) ->
                countState.value = LastOrderResponseFactory.create(comments.commentCount)

                val starsLabel =
                    request.stars.map { it.toString() }.let { stars ->
                        when {
                            // For example, selected stars [4, 5] give the stars label with an
                            // argument of 2.
                            stars.isEmpty() -> resource(R.string.label_stars_filter_all_stars)
                            else -> resource(R.string.label_stars_filter_stars, intArg(stars.size))
                        }
                    }
                // The ids "-42", "-007" and "-1337" are matched by string in setTagFilter, so
                // renaming one here breaks that routing.
                listOfNotNull(
                    ProductFilter.ListFilter(
                        id = "-42",
                        name = starsLabel,
                        selectedId = "",
                        availableFilterOptions = (1..5).map { i ->
                            val statistics = comments.statisticsInfo.itemList?.firstOrNull { it.rank == i }
                            // A rank missing from the statistics, or a null itemList, shows 0
                            // rather than being omitted, so all five options always appear.
                            val count = statistics?.totalCount.orZero()
                            FilterOption(i.toString(), pluralResource(R.plurals.label_stars_filter_star, i, intArg(i)), count, emptyList())
                        },
                        selectedOptionIds = request.stars.map { it.toString() }
                    ),
                    ProductFilter.ToggleFilter(
                        id = "-007",
                        label = resource(R.string.confirmed_purchase),
                        isChecked = request.confirmed,
                        value = CONFIRMED_YES
                    ),
                    ProductFilter.ToggleFilter(
                        id = "-1337",
                        label = resource(R.string.for_this_variant),
                        isChecked = !request.forThisVariant,
                        value = FOR_THIS_VARIANT_YES
                    ).takeUnless { details.commentsCountAlias == details.commentStatistics.count }
                )
            }
            // The finally block lowers loading even when getOrThrow throws; the catch below then
            // records the error and emits an empty badge list.
            try {
                result.getOrThrow()
            } finally {
                loadingState.value = false
            }
        }
        .catch {
            errorState.value = LastOrderResponseFactory.create(it.toUIError())
            emit(emptyList())
        }

    override val sortOptions: Flow<List<FilterSortOption>> = filters.filterSome().map { comments ->
        comments.sortOptions.map { enum ->
            FilterSortOption(enum.id, ResourceDeferrableString(enum.labelRes), enum.id == comments.sortBy.id)
        }
    }

    override fun clearFilters() {
        // An empty state stays empty, because copy runs only on a present value.
        filtersState.update { state ->
            val filterDataProductComments = state.toNullable()
            LastOrderResponseFactory.create(
                filterDataProductComments?.copy(filters = filterDataProductComments.defaultFilters)
            )
        }
    }

    /**
     * This resets only sortBy to its default and leaves filters unchanged.
     */
    override fun refresh() {
        filtersState.update { state ->
            val filterDataProductComments = state.toNullable()
            LastOrderResponseFactory.create(
                filterDataProductComments?.copy(sortBy = filterDataProductComments.defaultSortBy)
            )
        }
    }

    override fun selectFeature(sortValue: String) {
        filtersState.update { state ->
            LastOrderResponseFactory.create(
                state.toNullable()?.let {
                    // first throws NoSuchElementException when sortValue matches no option id.
                    val selectedSortEnum = it.sortOptions.first { enum -> enum.id == sortValue }
                    it.copy(sortBy = selectedSortEnum)
                }
            )
        }
    }

    fun selectRangeUnsupported(
        featureId: String,
        minValue: Double?,
        maxValue: Double?
    ): Nothing = TODO()

    override fun setRangeFilter(featureId: String, minValue: Double?, maxValue: Double?) {
        selectRangeUnsupported(featureId, minValue, maxValue)
    }

    override fun setTagFilter(featureId: String, checkedValueTags: List<FilterValue.FilterValueTag>) {
        when (featureId) {
            "-42" -> {
                // Tag values must be numeric strings; toInt throws NumberFormatException
                // otherwise.
                val stars = checkedValueTags.map { it.value.toInt() }
                filtersState.update { state ->
                    val filterDataProductComments = state.toNullable()
                    LastOrderResponseFactory.create(
                        filterDataProductComments?.copy(
                            filters = filterDataProductComments.filters.copy(stars = stars)
                        )
                    )
                }
            }

            "-007" -> {
                filtersState.update { state ->
                    LastOrderResponseFactory.create(
                        state.toNullable()?.let {
                            val currentFilter = it.filters
                            val copy = currentFilter.copy(
                                confirmed = checkedValueTags.any { it.value == CONFIRMED_YES }
                            )
                            it.copy(filters = copy)
                        }
                    )
                }
            }

            "-1337" -> {
                filtersState.update { state ->
                    LastOrderResponseFactory.create(
                        state.toNullable()?.let {
                            val currentFilter = it.filters
                            val copy = currentFilter.copy(
                                forThisVariant = checkedValueTags.none { it.value == FOR_THIS_VARIANT_YES }
                            )
                            it.copy(filters = copy)
                        }
                    )
                }
            }

            else -> error("unknown filter for product comments")
        }
    }

    companion object {
        const val CONFIRMED_YES = "confirmedYes"
        const val FOR_THIS_VARIANT_YES = "forThisVariantYes"
    }
}
