/*
 * Backs a screen that lists a dynamic group of shop items as coloured navigation rows. On creation
 * it loads the groups from DynamicGroupDataSource. Each ShopItem becomes a ColoredNavigationItem,
 * with colours resolved from its colour name and a DynamicGroupTag that records where it leads.
 * uiState joins that list with the comparator product count, the empty-group dialog, the error
 * snackbar and the loading flag into one DynamicGroupUIState. Clicks read the tag back to choose a
 * route and emit it as a navigation command, logging analytics for product and hot shot rows.
 */
package pl.velvirix.feature.groups.dynamic

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import pl.velvirix.NavigationRoutes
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
import pl.velvirix.lib_navigation.TabBarNavHost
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

/**
 * dynamicGroupViewType only decides the toolbar title here. The item list itself comes entirely
 * from dynamicGroupItemsSource.
 */
class DynamicGroupViewModel(
    private val dynamicGroupViewType: DynamicGroupViewType,
    private val dynamicGroupItemsSource: DynamicGroupDataSource,
    comparatorRepository: ComparatorRepository,
    private val errorReporter: ErrorHandler,
    private val analyticsEvents: AnalyticsEvents,
    private val currentScreenManager: ScreenTracker,
) : NavigationViewModel() {

    /**
     * Emits the number of products in the comparator again each time productIds changes, for the
     * toolbar badge.
     */
    private val itemsFlow = comparatorRepository.productIds.map { ids -> ids.size }
    private val groupItems = MutableStateFlow<List<ColoredNavigationItem>>(emptyList())
    /**
     * Holds a one-shot effect until onCommandHandled clears it, so the dialog is not lost if
     * nothing is collecting when it is set.
     */
    private val dialogState = MutableStateFlow<DynamicGroupEffect?>(null)
    /**
     * Set on load failure and cleared only by clearUIMessage.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)

    /**
     * Rebuilds the whole UI state whenever any of the five sources emits. isLoading comes from the
     * base view model.
     */
    val uiState = Flows.combineLatest(
        itemsFlow,
        groupItems,
        dialogState,
        errorState,
        isLoading,
    ) { items, content, dialog, error, loading ->
        DynamicGroupUIState(
            toolbarTitle = when (dynamicGroupViewType) {
                is DynamicGroupViewType.Subcategory -> dynamicGroupViewType.subCategoryName.toDeferrableString()
                else -> resource(R.string.dynamic_group_title)
            },
            items = content,
            comparatorProductsCount = items,
            loading = loading,
            uiMessage = error,
            command = dialog,
        )
    }.stateInScope(DynamicGroupUIState.empty)

    /**
     * Loading starts once per view model. Later loads come only from the snackbar's retry action.
     */
    init {
        loadDynamicGroupItems()
    }

    /**
     * A sort value with no matching SortEnum entry gives a null sort rather than an error, so the
     * search still opens unsorted.
     */
    private fun ShopItem.toGroupTag(): DynamicGroupTag = when (this) {
        is ShopItem.Subcategory -> DynamicGroupTag.Subcategory(name)
        is ShopItem.Link -> DynamicGroupTag.Link(url)
        is ShopItem.Search -> DynamicGroupTag.Search(
            query = ProductQuery.fromRaw(query),
            // Sort orders arrive with underscores in place of spaces
            sort = sort?.let { order -> SortEnum.entries.find { it.value == order.replace("_", " ") } },
        )
        is ShopItem.HotShot -> DynamicGroupTag.Hotshot(name)
        is ShopItem.News -> DynamicGroupTag.News(newsId)
        is ShopItem.Product -> DynamicGroupTag.Product(productId, name)
    }

    // Colour names have the form "<palette>_<shade>", e.g. "neutral_300"
    private fun resolveGroupColors(colorName: String?): Pair<XDResources.Color, XDResources.Color> {
        val palette = findColorPalette(colorName).orDefault(XDResources.ColorPalette.Neutral)
        // Only the part after the first underscore picks the shade, so "neutral_300" gives
        // shade 300. A null name, a name without an underscore or an unlisted shade gives shade 900.
        // The indicator colour is always the palette's shade 100.
        val variant = colorName.orEmpty().split("_")
            .getOrNull(1)
        // Example: "neutral_300_x" splits into three parts and still picks shade 300, because only
        // index 1 is read.
        val shade = when (variant) {
            "100", "200", "300", "400", "500", "600", "700", "800", "900" -> variant.toInt()
            else -> 900
        }
        // The first colour fills the row and the second is its ripple. When two listed shades are
        // equally near, minByOrNull keeps the one that comes first in XDResources.Color.entries.
        return palette.shade(shade) to palette.shade(100)
    }

    // The design system names its colour resources "<Palette><shade>" (e.g. Neutral300) but has
    // only some shades of each palette: take the nearest shade the palette has. Palettes without
    // shades (Black, White) use their single colour; those with none listed use Neutral.
    private fun XDResources.ColorPalette.shade(shade: Int): XDResources.Color =
        XDResources.Color.entries
            .mapNotNull { color ->
                color.name.removePrefix(name).takeIf { it != color.name }?.toIntOrNull()
                    ?.takeIf { it in 50..900 }?.let { color to it }
            }
            .minByOrNull { (_, colorShade) -> kotlin.math.abs(colorShade - shade) }?.first
            ?: XDResources.Color.entries.firstOrNull { it.name == name }
            ?: XDResources.ColorPalette.Neutral.shade(shade)

    /**
     * loadGroups returns a Result. mapCatching also turns an exception thrown while building the
     * items into a failure, so both cases reach onFailure.
     */
    private fun loadDynamicGroupItems() {
        viewModelScope.launchWithLoading(loadingCounter) {
            dynamicGroupItemsSource.loadGroups().mapCatching { groups ->
                groups.map { group ->
                    val (background, indicator) = resolveGroupColors(group.colorName)
                    // The arrow marks subcategory rows, which open another dynamic group, not a
                    // final destination.
                    ColoredNavigationItem(
                        text = group.name.toDeferrableString(),
                        icon = ImageSource.EmptySource,
                        contentColor = background,
                        rippleColor = indicator,
                        showArrow = group is ShopItem.Subcategory,
                        tag = group.toGroupTag(),
                    )
                }
            }.fold(
                onSuccess = { items ->
                    groupItems.update { items }
                    if (items.isEmpty()) {
                        // An empty result still replaces the list and raises the dialog. The
                        // dialog stays in the state until onCommandHandled is called.
                        dialogState.update { DynamicGroupEffect.ShowEmptyDynamicGroupDialog }
                    }
                },
                onFailure = { throwable ->
                    errorReporter.handleError(throwable)
                    errorState.update { throwable.snackbarFromThrowable(action = { loadDynamicGroupItems() }) }
                },
            )
        }
    }

    /**
     * Must be called once the snackbar has been shown, or the same message stays in uiState. On
     * failure the previous item list is kept, so retrying via the action only replaces it on
     * success.
     */
    fun clearUIMessage() {
        errorState.update { null }
    }

    fun onColoredNavigationItemClick(item: ColoredNavigationItem) {
        // Every item in groupItems gets its tag from toGroupTag, so the cast holds for them. An
        // item carrying any other tag makes the cast throw ClassCastException.
        when (val tag = item.tag as DynamicGroupTag) {
            is DynamicGroupTag.Search -> {
                val route = NavigationRoute.Products(
                    ProductsViewType.Query(
                        query = tag.query,
                        sort = tag.sort,
                    ),
                )
                // The query and sort parsed in toGroupTag go to the products screen unchanged.
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Link -> emitCommand(NavigationCommand.OpenUrl(tag.url))
            is DynamicGroupTag.News -> {
                // News rows always open as NewsType.News, whatever the source item was.
                val route = NavigationRoute.NewsDetails(tag.newsId, NewsType.News)
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Product -> {
                val eventLocation = EventLocation.DynamicGroup
                // The selection is logged before navigating. itemListName and the route's
                // listEventLocation both come from the same EventLocation, so analytics and the
                // product screen report the same list.
                analyticsEvents.logSelectItem(
                    product = AnalyticsProduct(
                        null,
                        null,
                        null,
                        null,
                        id = tag.productId,
                        name = tag.productName,
                        price = 0.0,
                        itemListName = eventLocation.location,
                    ),
                    location = eventLocation,
                )
                val route = NavigationRoute.Product(
                    productViewType = ProductViewType.Product(
                        id = tag.productId,
                    ),
                    listEventLocation = eventLocation,
                )
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Subcategory -> {
                // Opens a new instance of this screen. There the Subcategory view type makes the
                // toolbar title the subcategory name.
                val route = NavigationRoute.DynamicGroup(DynamicGroupViewType.Subcategory(tag.subcategoryName))
                emitCommand(route.toDestinationArgs())
            }
            is DynamicGroupTag.Hotshot -> {
                val eventLocation = EventLocation.DynamicGroup
                // A hot shot tag carries no product id, so the event is logged with an empty id
                // and the name only.
                analyticsEvents.logSelectItem(
                    product = AnalyticsProduct(
                        null,
                        null,
                        null,
                        null,
                        id = "",
                        name = tag.productName,
                        price = 0.0,
                        itemListName = eventLocation.location,
                    ),
                    location = eventLocation,
                )
                // ProductViewType.HotShot is built without arguments, so only the route type
                // selects what is shown.
                val route = NavigationRoute.Product(
                    productViewType = ProductViewType.HotShot(),
                    listEventLocation = eventLocation,
                )
                emitCommand(route.toDestinationArgs())
            }
        }
    }

    /**
     * Must be called after the dialog is shown, or a later collector of uiState would show it
     * again.
     */
    fun onCommandHandled() {
        dialogState.update { null }
    }

    fun onToolbarNavigationIconClick() = emitCommand(NavigationCommand.BackPressed)

    fun onOpenComparatorClick() {
        val route = NavigationRoute.Comparator
        emitCommand(route.toDestinationArgs())
    }

    fun onCartClick() = emitCommand(NavigationCommand.OpenTab(TabBarNavHost.Checkout))

    fun onOpenScannerClick() = emitCommand(NavigationRoutes.scanner().toNavigateCommand())

    /**
     * Runs on every resume, not only the first, so the screen tracker is updated each time the
     * user returns.
     */
    fun onResume() {
        currentScreenManager.openTrends()
    }

    /**
     * Opens search with an empty query and no group. The requesting fragment tells the search
     * screen which screen started it.
     */
    fun onSearchClick() {
        val route = NavigationRoute.Search(
            query = "",
            groupId = "",
            requestingFragment = SearchRequestingFragment.DynamicGroup,
        )
        emitCommand(route.toDestinationArgs())
    }

    /**
     * Navigating back does not clear dialogState. onCommandHandled still has to be called for
     * that.
     */
    fun onEmptyDynamicGroupConfirmClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    sealed interface DynamicGroupEffect {
        data object ShowEmptyDynamicGroupDialog : DynamicGroupEffect
    }

    /**
     * Each tag holds exactly the data its onColoredNavigationItemClick branch needs to build a route.
     */
    sealed interface DynamicGroupTag {
        data class Search(
            val query: ProductQuery,
            val sort: SortEnum?,
        ) : DynamicGroupTag

        data class Link(val url: String) : DynamicGroupTag

        data class News(val newsId: String) : DynamicGroupTag

        data class Subcategory(val subcategoryName: String) : DynamicGroupTag

        /**
         * Only the name is kept, because the hot shot route needs no id.
         */
        data class Hotshot(val productName: String) : DynamicGroupTag

        data class Product(
            val productId: String,
            val productName: String,
        ) : DynamicGroupTag
    }
}
