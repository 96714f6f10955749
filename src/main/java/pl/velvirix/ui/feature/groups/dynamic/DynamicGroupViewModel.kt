/*
 * Loads a list of dynamic group entries once when the ViewModel is created, turns each entry into
 * a display item with colors and a navigation tag, and publishes everything as one screen state.
 * uiState merges five sources: the compared-product count, the items, an optional empty-state
 * marker, an optional error dialog and the navigation flag. Clicks read the item's tag and
 * navigate to the matching screen. Product and hotshot clicks send an analytics event first. Load
 * failures are reported and shown as a dialog whose retry runs the whole load again.
 */
package pl.velvirix.ui.feature.groups.dynamic

import androidx.lifecycle.viewModelScope
import com.microsoft.clarity.f30.b
import com.microsoft.clarity.w20.b
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.toErrorDialog
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.util.paletteOf

class DynamicGroupViewModel(
    private val dynamicGroupItemsSource: com.microsoft.clarity.fb0.c,
    comparatorRepository: ComparatorRepository,
    private val errorReporter: com.microsoft.clarity.o20.c,
    private val analyticsEvents: com.microsoft.clarity.i20.a,
) : NavigationViewModel() {

    /**
     * Each emission of the compared-products list becomes just its size, so the screen only ever
     * sees a count.
     */
    private val comparatorFlow = comparatorRepository.observeComparedProducts().map { it.size }
    /**
     * Starts empty and is replaced as a whole after each successful load, never appended to.
     */
    private val itemsFlow = MutableStateFlow<List<com.microsoft.clarity.eb0.a>>(emptyList())
    /**
     * Null means no special state. EmptyState is only set when a load returns zero items, and
     * stays set until clearState is called.
     */
    private val stateFlow = MutableStateFlow<UiState?>(null)
    /**
     * Holds the dialog currently shown. A new error replaces the previous dialog instead of
     * queueing it.
     */
    private val dialogFlow = MutableStateFlow<com.microsoft.clarity.e50.t?>(null)

    /**
     * Recomputed whenever any of the five sources changes. The lambda receives values in source
     * order, but the screen-state constructor takes them as items, count, navigation flag, dialog,
     * state. Keep both orders in step when adding a source.
     */
    val uiState: StateFlow<DynamicGroupScreenState> = Flows.combineLatest(
        comparatorFlow,
        itemsFlow,
        stateFlow,
        dialogFlow,
        navigationEnabled(),
    ) { comparatorCount, items, state, dialog, navigationEnabled ->
        DynamicGroupScreenState(
            items,
            comparatorCount,
            navigationEnabled,
            dialog,
            state,
        )
    }.stateIn(DynamicGroupScreenState.initial())

    init {
        // The fetch starts at construction, so uiState shows DynamicGroupScreenState.initial()
        // until the first result arrives.
        loadDynamicGroupItems()
    }

    /**
     * Setting null removes the dialog from the next screen state. Nothing else clears it.
     */
    fun clearDialog() {
        dialogFlow.update { null }
    }

    fun clearState() {
        stateFlow.update { null }
    }

    fun onItemClick(item: com.microsoft.clarity.eb0.a) {
        // The cast throws if the item's m() value is not a DynamicGroupTag. Every tag subtype must
        // have a branch here.
        when (val tag = item.m() as DynamicGroupTag) {
            is DynamicGroupTag.Search -> navigate(
                com.microsoft.clarity.yz.i.n0(
                    ProductsViewType.Query(tag.query, tag.sort),
                ).b(),
            )

            is DynamicGroupTag.Link -> navigate(
                com.microsoft.clarity.f30.c.v(tag.url),
            )

            is DynamicGroupTag.News -> navigate(
                com.microsoft.clarity.yz.i.O(
                    tag.newsId,
                    NewsType.News,
                    "https://www.shop.example",
                ).b(),
            )

            is DynamicGroupTag.Product -> {
                // One location value is used for both the analytics event and the navigation, so
                // both report the same origin.
                val eventLocation = EventLocation.DynamicGroup
                // The event carries only the product id, name, a fixed 0.0 value and the location
                // name. The first four fields are null.
                analyticsEvents.a(
                    event = AnalyticsItem(
                        null,
                        null,
                        null,
                        null,
                        tag.productId,
                        tag.productName,
                        0.0,
                        eventLocation.locationName,
                    ),
                    eventLocation = eventLocation,
                )
                navigate(
                    com.microsoft.clarity.yz.i.a0(
                        ProductViewType.Product(tag.productId),
                        eventLocation,
                    ).b(),
                )
            }

            is DynamicGroupTag.Subcategory -> navigate(
                com.microsoft.clarity.yz.i.w(
                    DynamicGroupViewType.Subcategory(tag.subcategoryName),
                ).b(),
            )

            is DynamicGroupTag.Hotshot -> {
                // This tag holds no product id, so the event's id field is an empty string.
                val eventLocation = EventLocation.DynamicGroup
                analyticsEvents.a(
                    event = AnalyticsItem(
                        null,
                        null,
                        null,
                        null,
                        "",
                        tag.productName,
                        0.0,
                        eventLocation.locationName,
                    ),
                    eventLocation = eventLocation,
                )
                // Opens the hotshot product view, which takes no id. The name only reaches
                // analytics.
                navigate(
                    com.microsoft.clarity.yz.i.a0(
                        ProductViewType.HotShot(),
                        eventLocation,
                    ).b(),
                )
            }
        }
    }

    fun onBackClick() {
        // Back and close navigate to the same destination.
        navigate(com.microsoft.clarity.f30.c.c)
    }

    fun openStartPage() {
        navigate(com.microsoft.clarity.yz.i.m().b())
    }

    fun openRootScreen() {
        navigate(com.microsoft.clarity.f30.c.o)
    }

    /**
     * Opens search with both text arguments empty, marking this screen as the requester.
     */
    fun openSearch() {
        navigate(
            com.microsoft.clarity.yz.i.t0(
                "",
                "",
                SearchRequestingFragment.DynamicGroup,
            ).b(),
        )
    }

    fun onCloseClick() {
        navigate(com.microsoft.clarity.f30.c.c)
    }

    private fun loadDynamicGroupItems() {
        viewModelScope.b(dispatcher()) {
            // A source Failure is passed on with its value unchanged. Only a Success goes through
            // mapping.
            val result: ResponseResult<List<com.microsoft.clarity.eb0.a>> =
                when (val response = dynamicGroupItemsSource.a()) {
                    is ResponseResult.Failure -> ResponseResult.Failure(response.value)

                    is ResponseResult.Success -> {
                        // Any exception thrown while resolving colors or building tags turns the
                        // whole list into a Failure. No partial list is kept.
                        val mapped: ResponseResult<List<com.microsoft.clarity.eb0.a>> = try {
                            ResponseResult.Success(
                                response.value.map { item ->
                                    val (color, backgroundColor) = resolveColors(item.a())
                                    // The boolean is true only for the same subtype that mapToTag
                                    // turns into a Subcategory tag.
                                    com.microsoft.clarity.eb0.a(
                                        deferrableStringOf(item.b()),
                                        null,
                                        color,
                                        backgroundColor,
                                        item is com.microsoft.clarity.q30.d.f,
                                        item.mapToTag(),
                                    )
                                },
                            )
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                        // Cancellation is rethrown instead of being reported as a failure
                        if (mapped is ResponseResult.Failure && mapped.value is CancellationException) {
                            // Only exceptions caught during mapping are checked here. A Failure
                            // from the source keeps whatever value it had.
                            throw mapped.value
                        }
                        mapped
                    }
                }
            // Both branches catch their own exceptions and route them to showError. A failure
            // inside the first showError call is shown in place of the original error.
            when (result) {
                is ResponseResult.Failure -> try {
                    showError(result.value)
                } catch (e: Exception) {
                    showError(e)
                }

                is ResponseResult.Success -> try {
                    val items = result.value
                    // Items are stored before the empty check. A non-empty result leaves stateFlow
                    // untouched, so an earlier EmptyState survives until cleared.
                    itemsFlow.value = items
                    if (items.isEmpty()) {
                        stateFlow.emit(UiState.EmptyState)
                    }
                    // Makes the Success branch yield Unit like the Failure branch, so exhaustive
                    // applies to the whole when.
                    Unit
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive
        }
    }

    /**
     * Maps each source subtype to exactly one tag. For search, underscores in the sort value
     * become spaces before matching SortEnum values, so "a_b" is compared as "a b". A missing sort
     * value or one with no match gives a null sort.
     */
    private fun com.microsoft.clarity.q30.d.mapToTag(): DynamicGroupTag = when (this) {
        is com.microsoft.clarity.q30.d.f -> DynamicGroupTag.Subcategory(b())
        is com.microsoft.clarity.q30.d.b -> DynamicGroupTag.Link(h())
        is com.microsoft.clarity.q30.d.e -> DynamicGroupTag.Search(
            query = ProductQuery.parse(i()),
            sort = j()?.let { sortValue ->
                SortEnum.values().firstOrNull { it.value == sortValue.replace("_", " ") }
            },
        )
        is com.microsoft.clarity.q30.d.a -> DynamicGroupTag.Hotshot(productName = b())
        is com.microsoft.clarity.q30.d.c -> DynamicGroupTag.News(newsId = h())
        is com.microsoft.clarity.q30.d.d -> DynamicGroupTag.Product(
            productId = h(),
            productName = b(),
        )
    }

    /**
     * The palette comes from the full name, falling back to Neutral. Only the part after the first
     * underscore picks the shade. For example, "blue_300" gives shade300 on shade100, and
     * "blue_100" gives shade100 on itself. A null name, a name without an underscore, or an
     * unknown suffix falls to shade900. The background is always shade100.
     */
    private fun resolveColors(colorName: String?): Pair<XDResources.Color, XDResources.Color> {
        val palette = paletteOf(colorName).orDefault(XDResources.ColorPalette.Neutral)
        // The shade is the second "_"-separated part of the color name
        return when (colorName.orEmpty().split("_").getOrNull(1)) {
            "100" -> palette.shade100 to palette.shade100
            "200" -> palette.shade200 to palette.shade100
            "300" -> palette.shade300 to palette.shade100
            "400" -> palette.shade400 to palette.shade100
            "500" -> palette.shade500 to palette.shade100
            "600" -> palette.shade600 to palette.shade100
            "700" -> palette.shade700 to palette.shade100
            "800" -> palette.shade800 to palette.shade100
            "900" -> palette.shade900 to palette.shade100
            else -> palette.shade900 to palette.shade100
        }
    }

    private fun showError(throwable: Throwable) {
        // Reporting happens before the dialog appears, on every failure including retries.
        errorReporter.a(throwable)
        // Retry calls loadDynamicGroupItems again, which starts a fresh fetch and replaces items
        // on success. The old dialog stays until clearDialog is called.
        dialogFlow.value = throwable.toErrorDialog(
            onRetry = { loadDynamicGroupItems() },
        )
    }

    /**
     * Holds the only non-null screen state. Null in stateFlow stands for the normal list.
     */
    sealed class UiState {
        object EmptyState : UiState()
    }

    /**
     * Each case carries only the data onItemClick needs to build its destination or analytics
     * event.
     */
    sealed class DynamicGroupTag {
        data class Subcategory(val subcategoryName: String) : DynamicGroupTag()
        data class Link(val url: String) : DynamicGroupTag()
        data class Search(
            val query: ProductQuery,
            val sort: SortEnum?,
        ) : DynamicGroupTag()
        data class Hotshot(val productName: String) : DynamicGroupTag()
        data class News(val newsId: String) : DynamicGroupTag()
        data class Product(
            val productId: String,
            val productName: String,
        ) : DynamicGroupTag()
    }
}
