/*
 * Keeps the product-comments filter state in one state flow and derives from it the filter badges
 * and the sort options shown to the user. When the filter part of that state changes, the filters
 * flow clears the error, raises loading, loads comments and product details from the repository,
 * and builds a star list filter plus one or two toggles. Count, loading and error are published
 * through their own state flows as side effects of that pipeline. The setters rewrite the state
 * with update, and each of them leaves a null state null. The ids "-42", "-007" and "-1337" tie
 * the emitted filters back to setTagFilter.
 */
package pl.velvirix.ui.feature.products.filter.data_source

import filter.model.FilterOption
import filter.model.FilterSortOption
import filter.model.ProductFilter
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import pl.velvirix.R
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.intOrZero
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

    /**
     * Starts empty when no initial data is given, and then every setter stays a no-op.
     */
    private val filtersState = MutableStateFlow<Optional<FilterData.ProductComments>>(
        Optional.toOptional(initialFilterData)
    )
    override val filterData: Flow<Optional<FilterData.ProductComments>> = filtersState

    /**
     * Stays None until the first load that produces comments, and is set before any labels are
     * built.
     */
    private val countState = MutableStateFlow<Optional<Int>>(None)
    override val totalProductCount get() = countState

    private val loadingState = MutableStateFlow(false)
    override val isLoading get() = loadingState

    private val errorState = MutableStateFlow<Optional<UIError>>(None)
    override val error get() = errorState

    /**
     * The comparison looks only at filters, so sort changes from refresh or selectFeature never
     * trigger a reload; they reach only sortOptions.
     */
    override val filters: Flow<List<ProductFilter>> = filtersState.mapNotNull { it.toNullable() }
        .distinctUntilChanged { oldValue, newValue -> oldValue.filters == newValue.filters }
        .onEach {
            // Runs before the requests start, so a stale error is gone while the new load is in
            // progress.
            errorState.value = None
            loadingState.value = true
        }
        .map { value ->
            val productId = value.productId
            val request = value.filters
            val commentsResult = productsRepository.getProductComments(productId, request.includeAlternatives, request.rating, request.onlyConfirmedPurchase, null)
            val detailsResult = productsRepository.getProductDetails(productId, true, true)
            // Both responses are combined and the list is built from both payloads; a failure of
            // either surfaces through getOrThrow below.
            val result = ResponseResults.zip2(commentsResult, detailsResult).mapCatching { (comments, details) ->
                countState.value = Optional.toOptional(comments.totalCount)

                // For example, rating [5, 4] gives the plural-free stars label with argument 2,
                // while an empty rating gives the all-stars label.
                val starsLabel =
                    request.rating.map { it.toString() }.let { stars ->
                        when {
                            stars.isEmpty() -> resource(R.string.label_stars_filter_all_stars)
                            else -> resource(R.string.label_stars_filter_stars, intArg(stars.size))
                        }
                    }
                // Drops the variant toggle when takeUnless returns null, so the list has either
                // two or three entries.
                listOfNotNull(
                    ProductFilter.ListFilter(
                        id = "-42",
                        name = starsLabel,
                        description = "",
                        values = (1..5).map { i ->
                            val statistics = comments.statistics.ratings?.firstOrNull { it.rank == i }
                            // A rank missing from the statistics, or null ratings, show 0
                            // rather than being omitted, so all five options always appear.
                            val count = statistics?.totalCount.intOrZero()
                            // Option ids are "1" to "5", which setTagFilter parses back with
                            // toInt.
                            FilterOption(i.toString(), pluralResource(R.plurals.label_stars_filter_star, i, intArg(i)), count, emptyList())
                        },
                        checkedValueIds = request.rating.map { it.toString() }
                    ),
                    ProductFilter.ToggleFilter(
                        id = "-007",
                        name = resource(R.string.confirmed_purchase),
                        isToggled = request.onlyConfirmedPurchase,
                        toggleCheckedId = CONFIRMED_YES
                    ),
                    ProductFilter.ToggleFilter(
                        id = "-1337",
                        name = resource(R.string.for_this_variant),
                        isToggled = !request.includeAlternatives,
                        toggleCheckedId = FOR_THIS_VARIANT_YES
                    ).takeUnless { details.commentsCount == details.commentStatistics.totalForThisVariant }
                )
            }
            // The finally block lowers loading even when getOrThrow throws; the catch here then
            // records the error and emits an empty badge list.
            try {
                result.getOrThrow()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the collector is not recorded as a UI error.
                throw e
            } catch (e: Throwable) {
                errorState.value = Optional.toOptional(e.toUIError())
                emptyList<ProductFilter>()
            } finally {
                loadingState.value = false
            }
        }
        .catch {
            // Covers exceptions raised elsewhere in the chain, such as in the repository calls, by
            // recording them and emitting an empty list.
            errorState.value = Optional.toOptional(it.toUIError())
            emit(emptyList())
        }

    /**
     * Recomputed on every state change without a distinct check, and exactly the option whose
     * value matches the current sort is marked selected.
     */
    override val sortOptions: Flow<List<FilterSortOption>> = filtersState.mapNotNull { it.toNullable() }.map { comments ->
        comments.sortOptions.map { enum ->
            FilterSortOption(enum.value, ResourceDeferrableString(enum.stringRes), enum.value == comments.sort.value)
        }
    }

    /**
     * Keeps the sort and replaces only filters with the defaults, which triggers a reload if they
     * differ from the current filters.
     */
    override fun clearFilters() {
        filtersState.update { state ->
            val filterDataProductComments = state.toNullable()
            Optional.toOptional(
                filterDataProductComments?.copy(filters = filterDataProductComments.defaultFilters)
            )
        }
    }

    /**
     * This resets only the sort to its default and leaves filters unchanged.
     */
    override fun refresh() {
        // Because filters are untouched, the distinct check in filters suppresses a reload and
        // only sortOptions re-emits.
        filtersState.update { state ->
            val filterDataProductComments = state.toNullable()
            Optional.toOptional(
                filterDataProductComments?.copy(sort = filterDataProductComments.defaultSort)
            )
        }
    }

    override fun selectFeature(sortValue: String) {
        filtersState.update { state ->
            Optional.toOptional(
                state.toNullable()?.let {
                    // first throws NoSuchElementException if sortValue is not among sortOptions.
                    val selectedSortEnum = it.sortOptions.first { enum -> enum.value == sortValue }
                    it.copy(sort = selectedSortEnum)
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
        // An id outside the three known ones throws IllegalStateException through error.
        when (featureId) {
            "-42" -> {
                // Replaces the whole rating list with the checked tags, so an empty tag list
                // clears the star filter; a tag id that is not numeric makes toInt throw.
                val stars = checkedValueTags.map { it.id.toInt() }
                filtersState.update { state ->
                    val filterDataProductComments = state.toNullable()
                    Optional.toOptional(
                        filterDataProductComments?.copy(
                            filters = filterDataProductComments.filters.copy(rating = stars)
                        )
                    )
                }
            }

            "-007" -> {
                filtersState.update { state ->
                    Optional.toOptional(
                        state.toNullable()?.let {
                            val currentFilter = it.filters
                            val copy = currentFilter.copy(
                                onlyConfirmedPurchase = checkedValueTags.any { it.id == CONFIRMED_YES }
                            )
                            it.copy(filters = copy)
                        }
                    )
                }
            }

            "-1337" -> {
                filtersState.update { state ->
                    Optional.toOptional(
                        state.toNullable()?.let {
                            val currentFilter = it.filters
                            val copy = currentFilter.copy(
                                includeAlternatives = checkedValueTags.none { it.id == FOR_THIS_VARIANT_YES }
                            )
                            it.copy(filters = copy)
                        }
                    )
                }
            }

            else -> error("unknown filter for product comments")
        }
    }

    /**
     * Shared by the toggles built in filters and by the checks in setTagFilter, so both sides must
     * use the same strings.
     */
    companion object {
        const val CONFIRMED_YES = "confirmedYes"
        const val FOR_THIS_VARIANT_YES = "forThisVariantYes"
    }
}
