package pl.velvirix.feature.groups.dynamic

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.groups.R
import pl.velvirix.feature.groups.composables.ColoredNavigationItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_ui_common.SortEnum
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.groups.dynamic.DynamicGroupViewType
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.search.SearchRequestingFragment
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.util.findColorPalette
import app.data.ShopItem

class DynamicGroupViewModel(
    private val dynamicGroupViewType: DynamicGroupViewType,
    private val dynamicGroupItemsSource: DynamicGroupDataSource,
    comparatorRepository: ComparatorRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Only the number of compared products is exposed, as comparatorItems.
     */
    private val itemsFlow = comparatorRepository.getProductIds().map { ids -> ids.size }
    private val groupItems = MutableStateFlow<List<ColoredNavigationItem>>(emptyList())
    private val dialogState = MutableStateFlow<DynamicGroupEffect?>(null)
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Subcategory screens are titled with the subcategory label; every other view type uses the
     * generic title. The state starts as DynamicGroupUIState.empty until the flows emit.
     */
    val uiState = Flows.combineLatest5(
        itemsFlow,
        groupItems,
        dialogState,
        errorState,
        isLoading,
    ) { items, content, dialog, error, loading ->
        DynamicGroupUIState(
            title = when (dynamicGroupViewType) {
                is DynamicGroupViewType.Subcategory -> dynamicGroupViewType.subCategoryLabel.toDeferrableString()
                else -> R.string.dynamic_group_title.resource
            },
            items = content,
            comparatorItems = items,
            shouldShowLoading = loading,
            errorMessage = error,
            effect = dialog,
        )
    }.stateInScope(DynamicGroupUIState.empty)

    /**
     * Groups are loaded once per ViewModel; later loads come only from the error retry.
     */
    init {
        loadDynamicGroupItems()
    }

    private fun ShopItem.toGroupTag(): DynamicGroupTag = when (this) {
        is ShopItem.Subcategory -> DynamicGroupTag.Subcategory(name)
        is ShopItem.Link -> DynamicGroupTag.Link(linkUrl)
        is ShopItem.Search -> DynamicGroupTag.Search(
            query = ProductQuery.fromRaw(searchQuery),
            // Sort orders arrive with underscores in place of spaces
            sort = sortOrder?.let { order -> SortEnum.entries.find { it.value == order.replace("_", " ") } },
        )
        is ShopItem.HotShot -> DynamicGroupTag.Hotshot(name)
        is ShopItem.News -> DynamicGroupTag.News(articleId)
        is ShopItem.Product -> DynamicGroupTag.Product(productCode, name)
    }

    // Colour names have the form "<palette>_<shade>", e.g. "neutral_300"
    private fun resolveGroupColors(colorName: String?): Pair<XDResources.Color, XDResources.Color> {
        // An unknown or null palette name falls back to Neutral.
        val palette = findColorPalette(colorName).orDefault(XDResources.ColorPalette.Neutral)
        // Only the part after the first underscore picks the shade, so "neutral_300" gives
        // shade300. A null name, a name without an underscore or an unlisted shade gives shade900.
        // The indicator colour is always the palette's shade100.
        val variant = colorName.orEmpty().split("_")
            .getOrNull(1)
        return when (variant) {
            "100" -> palette.shade100
            "200" -> palette.shade200
            "300" -> palette.shade300
            "400" -> palette.shade400
            "500" -> palette.shade500
            "600" -> palette.shade600
            "700" -> palette.shade700
            "800" -> palette.shade800
            "900" -> palette.shade900
            else -> palette.shade900
        } to palette.shade100
    }

    private fun loadDynamicGroupItems() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // Exceptions thrown while mapping the groups land in onFailure together with load
            // errors. The snackbar's retry calls this method again, which starts a new load under
            // the loading counter.
            dynamicGroupItemsSource.loadGroups().mapSuspendCatching { groups ->
                groups.map { group ->
                    val (background, indicator) = resolveGroupColors(group.colorName)
                    ColoredNavigationItem(
                        title = group.name.toDeferrableString(),
                        image = ImageSource.NoSource,
                        contentColor = background,
                        indicatorColor = indicator,
                        isHighlighted = group is ShopItem.Subcategory,
                        tag = group.toGroupTag(),
                    )
                }
            }.fold(
                onSuccess = { items ->
                    groupItems.update { items }
                    if (items.isEmpty()) {
                        // An empty result still replaces the list and raises the dialog. The
                        // dialog stays in the state until clearDialog is called.
                        dialogState.update { DynamicGroupEffect.ShowEmptyDynamicGroupDialog }
                    }
                },
                onFailure = { throwable ->
                    errorReporter.handleError(throwable)
                    errorState.update { throwable.snackbarFromThrowable(onRetry = { loadDynamicGroupItems() }) }
                },
            )
        }
    }

    /**
     * The UI calls this after showing the message so the same error is not shown again.
     */
    fun clearErrorState() {
        errorState.update { null }
    }

    fun onItemClick(item: ColoredNavigationItem) {
        // The cast holds only for items built by loadDynamicGroupItems, which always sets the tag
        // from toGroupTag; any other tag type throws ClassCastException here.
        when (val tag = item.tag as DynamicGroupTag) {
            is DynamicGroupTag.Search -> {
                val route = NavigationRoute.Products(
                    ProductsViewType.Query(
                        query = tag.query,
                        sort = tag.sort,
                    ),
                )
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Link -> emitCommand(NavigationCommand.OpenUrl(tag.url))
            is DynamicGroupTag.News -> {
                val route = NavigationRoute.NewsDetails(tag.newsId, NewsType.News)
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Product -> {
                val eventLocation = EventLocation.DynamicGroup
                // The select-item event is logged before navigating. It has no price, so 0.0 is
                // sent.
                analyticsEvents.logSelectItem(
                    product = AnalyticsProduct(
                        null,
                        null,
                        null,
                        null,
                        productId = tag.productId,
                        productName = tag.productName,
                        0.0,
                        eventLocation.analyticsName,
                    ),
                    eventLocation = eventLocation,
                )
                val route = NavigationRoute.Product(
                    productViewType = ProductViewType.Product(
                        productId = tag.productId,
                    ),
                    eventLocation = eventLocation,
                )
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Subcategory -> {
                // A subcategory opens another dynamic group screen of the Subcategory type, titled
                // with that subcategory's name.
                val route = NavigationRoute.DynamicGroup(DynamicGroupViewType.Subcategory(tag.subcategoryName))
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Hotshot -> {
                // Hotshot tags carry only a name, so the event has no real product id and the
                // route opens the hot-shot product view without one.
                val eventLocation = EventLocation.DynamicGroup
                analyticsEvents.logSelectItem(
                    product = AnalyticsProduct(
                        null,
                        null,
                        null,
                        null,
                        productId = "",
                        productName = tag.productName,
                        0.0,
                        eventLocation.analyticsName,
                    ),
                    eventLocation = eventLocation,
                )
                val route = NavigationRoute.Product(
                    productViewType = ProductViewType.HotShot(),
                    eventLocation = eventLocation,
                )
                emitCommand(route.toDestinationArgs())
            }
        }
    }

    fun clearDialog() {
        dialogState.update { null }
    }

    fun onBackClick() = emitCommand(NavigationCommand.BackPressed)

    fun onHomeClick() {
        val route = NavigationRoute.Comparator
        emitCommand(route.toDestinationArgs())
    }

    fun onCartClick() = emitCommand(NavigationCommand.Refresh)

    fun onRefreshClick() {
        currentScreenManager.openTrends()
    }

    fun onSearchClick() {
        val route = NavigationRoute.Search(
            history = "",
            prevSearchQuery = "",
            from = SearchRequestingFragment.DynamicGroup,
        )
        emitCommand(route.toDestinationArgs())
    }

    fun onCloseClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    /**
     * These are one-off effects held in dialogState until the UI clears them.
     */
    sealed interface DynamicGroupEffect {
        data object ShowEmptyDynamicGroupDialog : DynamicGroupEffect
    }

    /**
     * Each tag holds exactly the data its onItemClick branch needs to build a route.
     */
    sealed interface DynamicGroupTag {
        data class Search(
            val query: ProductQuery,
            val sort: SortEnum?,
        ) : DynamicGroupTag

        data class Link(val url: String) : DynamicGroupTag

        data class News(val newsId: String) : DynamicGroupTag

        data class Subcategory(val subcategoryName: String) : DynamicGroupTag

        data class Hotshot(val productName: String) : DynamicGroupTag

        data class Product(
            val productId: String,
            val productName: String,
        ) : DynamicGroupTag
    }
}
