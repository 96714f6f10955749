/*
 * Renders a product listing as a Scaffold: a top bar chosen by the toolbar state, a LazyColumn
 * with optional headers, sticky filter chips and one row per item, a floating product count label
 * and a pull-to-refresh indicator, plus dialogs and a popup menu drawn over it. Data arrives only
 * through uiState, and most user actions leave through callback parameters, so the composable
 * keeps just view state: dialog flags, toolbar anchor geometry, the measured toolbar height and
 * values derived from scrolling. One-shot commands in uiState.command are handled in a
 * LaunchedEffect that updates this local state or calls a callback, then acknowledges the command
 * through onCommandReceived. Several snapshotFlow effects watch the shared list state and feed
 * values back: header scroll offset drives toolbar collapse and the sticky filters' offset, scroll
 * direction drives tab bar visibility, and visible rows are reported upward.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.ProductItem
import pl.velvirix.lib_composables.SecondsTimer
import pl.velvirix.lib_composables.TitledToolbar
import pl.velvirix.lib_composables.ToolbarActionIcon
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_composables.BaseToolbar
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.comparator.ClearComparisonDialog
import pl.velvirix.lib_ui_common.comparator.ComparatorFullDialog
import pl.velvirix.lib_ui_common.extensions.EndlessScrollListener
import pl.velvirix.lib_ui_common.login.LoginDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import android.content.Intent
import android.net.Uri
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.ProductsCountLabel
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.onClickOnly
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.zIndex
import pl.velvirix.lib_composables.Groups
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.Product
import pl.velvirix.lib_composables.Products
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.common.delegate.CenteredText
import pl.velvirix.ui.common.delegate.CenteredTextItem
import pl.velvirix.ui.feature.products.composables.EvdaLia
import pl.velvirix.ui.feature.products.composables.EvdaLiaItem
import pl.velvirix.ui.feature.products.composables.NoFilterResults
import pl.velvirix.ui.feature.products.composables.NoFilterResultsItem
import pl.velvirix.ui.feature.products.composables.NoResultsContact
import pl.velvirix.ui.feature.products.composables.NoResultsContactItem
import pl.velvirix.ui.feature.products.composables.NoSearchResults
import pl.velvirix.ui.feature.products.composables.NoSearchResultsItem
import pl.velvirix.ui.feature.products.composables.ProductSkeleton
import pl.velvirix.ui.feature.products.composables.ProductsCount
import pl.velvirix.ui.feature.products.composables.ProductsCountItem
import pl.velvirix.ui.feature.products.composables.ProductsDefaults
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrected
import pl.velvirix.ui.feature.products.composables.SearchResultsCorrectedItem
import pl.velvirix.ui.feature.products.composables.header.FiltersHeader
import pl.velvirix.ui.feature.products.composables.header.InspirationDetailsHeader
import pl.velvirix.ui.feature.products.filter.common.composable.FilterChipsItem
import pl.velvirix.ui.feature.products.viewmodels.ProductsViewModel
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.findActivity
import pl.velvirix.ui.util.isWhatsAppInstalled
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * Stable item keys let the LazyColumn keep these rows' identity and scroll position when the rows
 * before or after them change.
 */
private const val PROMOTION_HEADER_ITEM_KEY = "promotionHeaderItemKey"
private const val INSPIRATION_DETAILS_HEADER_ITEM_KEY = "inspirationDetailsHeaderItemKey"
private const val STICKY_FILTERS_ITEM_KEY = "stickyFiltersItemKey"
/**
 * Tags every ProductItem row so product rows share one reusable content type; the same value is
 * also passed as the key of EndlessScrollListener.
 */
private const val PRODUCT_ITEM_CONTENT_TYPE = "productItemContentType"

/**
 * Stateless screen: uiState is read on every recomposition, and only dialog, popup and
 * scroll-geometry state is held here in remember blocks.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun ProductsScreen(
    uiState: ProductsUiState,
    onRefresh: () -> Unit,
    onBackActionClicked: () -> Unit,
    onToolbarMenuClick: (PopupMenuCoordinates?) -> Unit,
    onSearchActionClicked: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onClearQueryClicked: () -> Unit,
    search: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    showInspirationDetails: () -> Unit,
    onPromotionBannerClick: (url: String) -> Unit,
    onPromotionBannerShown: () -> Unit,
    onFilterClick: (filter: FilterChipsItem) -> Unit,
    onFilterCloseIconClick: (filter: FilterChipsItem) -> Unit,
    onCorrectedSearchResultClick: () -> Unit,
    openEvdaLia: (title: String) -> Unit,
    onProductClick: (id: String) -> Unit,
    onProductMenuButtonClick: (id: String, coordinates: PopupMenuCoordinates) -> Unit,
    onSeeAllVariantsClick: (id: String) -> Unit,
    onProductVariantClick: (variantProductId: String) -> Unit,
    onShowMoreVariantsClick: (id: String) -> Unit,
    onPromotionBadgeClick: (productId: String, promotionId: String) -> Unit,
    loadMore: () -> Unit,
    clearUIMessage: () -> Unit,
    showCurrentPromotions: () -> Unit,
    addInspirationToCalendar: (id: String, date: Long) -> Unit,
    shareUrl: (title: String, url: String) -> Unit,
    openComparator: () -> Unit,
    onCommandReceived: (ProductsViewModel.Action) -> Unit,
    onLoginDialogPositiveClick: () -> Unit,
    onCheckCurrentPromotionsClicked: () -> Unit,
    removeFromComparator: (String) -> Unit,
    clearComparison: () -> Unit,
    onPopupMenuDismissed: () -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
    onScrolled: () -> Unit,
    onShowTransparentToolbarChange: (transparent: Boolean) -> Unit,
    onTabBarVisibilityChange: (visible: Boolean) -> Unit,
    onScrollingDownChanged: (scrollingDown: Boolean) -> Unit,
    onItemVisibilityChanged: (firstVisibleIndex: Int, lastVisibleIndex: Int) -> Unit,
    onVisibleProductsChanged: (productIds: List<String>) -> Unit,
    onClearFiltersClick: () -> Unit,
    onOpenChatClick: () -> Unit,
    onOpenWhatsAppClick: () -> Unit,
    onSendMailClick: () -> Unit,
    onCallClick: () -> Unit,
    onCarouselProductClick: (productId: String, position: Int) -> Unit,
    onVisibleProductsChange: (carouselId: String, productIds: List<String>) -> Unit,
    onGroupClick: (group: GroupsItem.Group) -> Unit,
    updateIsWhatsAppInstalled: (isWhatsAppInstalled: Boolean) -> Unit,
    onResume: () -> Unit,
) {
    // The single list state shared by the LazyColumn, the direction-aware wrapper, the pagination
    // listener and every snapshotFlow effect below.
    val listState = rememberLazyListState()
    val directionAwareListState = rememberDirectionalLazyListState(listState)
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Status bar height in pixels; it shifts the pull-to-refresh distances below the status bar
    // and is subtracted from the toolbar height to get its collapsible span.
    val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)
    val statusBarHeightDp = with(LocalDensity.current) { statusBarHeight.toDp() }
    // The indicator spins only when both allowRefreshing and refreshing are true; the same
    // condition is given to PullRefreshIndicator further down so both agree.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.allowRefreshing && uiState.refreshing,
        onRefresh = onRefresh,
        refreshThreshold = PullRefreshDefaults.RefreshThreshold + statusBarHeightDp,
        refreshingOffset = PullRefreshDefaults.RefreshingOffset + statusBarHeightDp,
    )
    // Position and size of the toolbar actions, used to anchor the popup menu
    var anchorOffset by remember { mutableStateOf<Offset?>(null) }
    var anchorSize by remember { mutableStateOf<IntSize?>(null) }
    // Null until both the toolbar's position and size have been recorded; the offset is truncated
    // to whole pixels. Example: offset (12.7, 48.3) with size 360×56 gives
    // PopupMenuCoordinates(12, 48, 360, 56).
    val popupMenuCoordinates by remember {
        derivedStateOf {
            val offset = anchorOffset
            val size = anchorSize
            if (offset != null && size != null) {
                PopupMenuCoordinates(offset.x.toInt(), offset.y.toInt(), size.width, size.height)
            } else {
                null
            }
        }
    }
    // -1 until the collapsing toolbar has been measured
    var toolbarHeight by remember { mutableFloatStateOf(-1f) }
    // Set by the header offset effect below: true once the first row has scrolled by more than
    // zero pixels or left the screen, which lets scrollBehavior start collapsing the inspiration
    // toolbar.
    var canCollapseToolbar by remember { mutableStateOf(false) }
    // With scrolling disabled the toolbar never collapses. A collapsing toolbar collapses only
    // once the header has been scrolled. The other toolbars never collapse.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        canScroll = {
            if (!uiState.canScroll) {
                false
            } else if (uiState.toolbarState is ProductsUiState.ToolbarState.Inspiration) {
                canCollapseToolbar
            } else {
                // The titled and search toolbars keep their height, so nothing is consumed for them.
                false
            }
        }
    )
    // Re-created whenever toolbarHeight changes; while the height is unmeasured it is -1, since
    // -1f rounds to -1.
    val toolbarHeightPx by remember(toolbarHeight) { derivedStateOf { toolbarHeight.roundToInt() } }
    // Index just past the last visible row, written by a snapshotFlow effect; null until that
    // effect first emits or when no rows are visible.
    var visibleItemsCount by remember { mutableStateOf<Int?>(null) }
    // True only when the first row sits exactly at offset zero; the default toolbar hides its
    // bottom divider while this holds.
    var isListAtTop by remember { mutableStateOf(true) }
    // False when no rows are visible; otherwise true when the last visible row is the list's final
    // row. The direction effect uses it to ignore scroll-direction changes at the end of the list.
    val isLastItemVisible by remember {
        derivedStateOf {
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            val visibleItems = listState.layoutInfo.visibleItemsInfo
            visibleItems.isNotEmpty() && visibleItems.last().index == totalItemsCount - 1
        }
    }
    // Pixels the header has scrolled: the first row's scroll offset while it is visible, otherwise
    // the full collapsible span, as written by the header offset effect.
    var headerScrollOffset by remember { mutableIntStateOf(0) }
    // Part of the toolbar below the status bar that is still showing. Example: toolbar 200 px,
    // status bar 50 px, collapsedFraction 0.4 gives 0.6 × 150 = 90. collapsedFraction is snapshot
    // state, so derivedStateOf tracks it without being a remember key.
    val visibleToolbarHeight by remember(statusBarHeight, toolbarHeightPx) {
        derivedStateOf {
            ((1f - scrollBehavior.state.collapsedFraction) * (toolbarHeightPx - statusBarHeight)).roundToInt()
        }
    }
    // Where the sticky filter chips sit under the inspiration toolbar. Example: visible toolbar 90
    // px and header scrolled 60 px gives 30; any header offset beyond the 150 px span gives 0, and
    // negative differences are clamped to 0.
    val stickyFiltersOffset by remember(statusBarHeight, toolbarHeightPx) {
        derivedStateOf {
            if (headerScrollOffset <= toolbarHeightPx - statusBarHeight) {
                (visibleToolbarHeight - headerScrollOffset).coerceAtLeast(0)
            } else {
                0
            }
        }
    }
    // Each dialog flag is set by a command below and cleared by that dialog's own dismiss
    // callbacks.
    var showLoginDialog by remember { mutableStateOf(false) }
    var showPromotionEndedDialog by remember { mutableStateOf(false) }
    // Holds the whole command so the dialog can later remove the product that hit the comparator
    // limit.
    var comparatorLimitAction by remember {
        mutableStateOf<ProductsViewModel.Action.ShowComparatorLimitDialog?>(null)
    }
    var showClearComparisonDialog by remember { mutableStateOf(false) }
    // A non-null value shows the popup menu; commands that open a dialog or navigate clear it
    // first so the menu never stays open beneath them.
    var popupMenuAction by remember { mutableStateOf<ProductsViewModel.Action.ShowPopupMenu?>(null) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val items = uiState.items
    // The nested scroll connection lets list scrolling drive the collapsing toolbar, while
    // pullRefresh turns overscroll at the top into the refresh gesture.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .pullRefresh(pullRefreshState),
        topBar = {
            when (val toolbarState = uiState.toolbarState) {
                is ProductsUiState.ToolbarState.Default -> {
                    // Each layout stores the toolbar's root position and size as the popup anchor;
                    // the menu click sends whatever coordinates exist at that moment, null before
                    // the first layout.
                    TitledToolbar(
                        title = toolbarState.title,
                        modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                            anchorOffset = coordinates.positionInRoot()
                            anchorSize = coordinates.size
                        },
                        navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackActionClicked),
                        actions = listOf(ToolbarActionIcon.Menu(onClick = { onToolbarMenuClick(popupMenuCoordinates) })),
                    )
                }

                is ProductsUiState.ToolbarState.SearchInput -> {
                    // The query is shown as plain text rather than an input; tapping it calls
                    // search again. The anchor is recorded exactly as in the titled toolbar.
                    BaseToolbar(
                        modifier = Modifier.fillMaxWidth().onGloballyPositioned { coordinates ->
                            anchorOffset = coordinates.positionInRoot()
                            anchorSize = coordinates.size
                        },
                        navigationIcon = ToolbarNavigationIcon.Back(onClick = onBackActionClicked),
                        actions = listOf(ToolbarActionIcon.Menu(onClick = { onToolbarMenuClick(popupMenuCoordinates) })),
                        content = {
                            Text(
                                text = toolbarState.query.text,
                                modifier = Modifier.onClickOnly(search),
                            )
                        },
                    )
                }

                is ProductsUiState.ToolbarState.Inspiration -> {
                    // The height is measured once: after the first value replaces -1, the
                    // positioning modifier is dropped, so later layouts never overwrite
                    // toolbarHeight.
                    val heightModifier = if (toolbarHeight == -1f) {
                        Modifier.onGloballyPositioned { toolbarHeight = it.size.height.toFloat() }
                    } else {
                        Modifier
                    }
                    val toolbarModifier = Modifier.then(heightModifier).fillMaxWidth()
                    // A transparent bar sits over the header image, so its icons switch to the
                    // glass variant on the black palette to stay visible.
                    val isTransparent = toolbarState.state is ProductsUiState.ToolbarState.Inspiration.SearchBarState.Transparent
                    val navigationIcon = if (isTransparent) {
                        ToolbarNavigationIcon.Back(
                            onClick = onBackActionClicked,
                            variant = XDIconButton.Variant.Glass,
                            palette = XDResources.ColorPalette.Black,
                            radius = XDResources.Radius.Radius8,
                        )
                    } else {
                        ToolbarNavigationIcon.Back(onClick = onBackActionClicked)
                    }
                    // Three outcomes: a glass search icon when shown over a transparent bar, the
                    // standard icon when shown otherwise, and no action when showSearchAction is
                    // false.
                    val searchAction = if (toolbarState.showSearchAction && isTransparent) {
                        ToolbarActionIcon.Search(
                            onSearchActionClicked,
                            XDIconButton.Variant.Glass,
                            XDResources.ColorPalette.Black,
                        )
                    } else if (toolbarState.showSearchAction) {
                        ToolbarActionIcon.Search(onSearchActionClicked)
                    } else {
                        null
                    }
                    // Search carries a query, so it is matched by type, while Default and
                    // Transparent are matched as single values.
                    val toolbarMode = when (toolbarState.state) {
                        ProductsUiState.ToolbarState.Inspiration.SearchBarState.Default -> TopBarStyle.Default
                        is ProductsUiState.ToolbarState.Inspiration.SearchBarState.Search -> TopBarStyle.Search
                        ProductsUiState.ToolbarState.Inspiration.SearchBarState.Transparent -> TopBarStyle.Transparent
                    }
                    // The fade runs only when the style changes; query edits within the Search
                    // style recompose in place without crossfading.
                    Crossfade(targetState = toolbarMode, label = "Toolbar crossfade") { mode ->
                        ProductsCollapsingToolbar(
                            mode = mode,
                            toolbarState = toolbarState,
                            modifier = toolbarModifier,
                            navigationIcon = navigationIcon,
                            searchAction = searchAction,
                            scrollBehavior = scrollBehavior,
                            isListAtTop = isListAtTop,
                            onQueryChanged = onQueryChanged,
                            keyboardController = keyboardController,
                            onClearQueryClicked = onClearQueryClicked,
                        )
                    }
                }

                else -> Unit
            }
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        Box {
            // The collapsing toolbar is drawn over the list, so only the status bar is reserved on top
            val contentPadding = if (uiState.toolbarState is ProductsUiState.ToolbarState.Inspiration) {
                // Start, end and bottom keep the Scaffold's insets; only the top is replaced by
                // the status bar height.
                PaddingValues(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = statusBarHeightDp,
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = paddingValues.calculateBottomPadding(),
                )
            } else {
                paddingValues
            }
            // Scrolling by hand follows uiState.canScroll, the same flag that gates toolbar
            // collapse in scrollBehavior.
            LazyColumn(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
                state = listState,
                userScrollEnabled = uiState.canScroll,
            ) {
                // Row order in the list is: promotion header if any, inspiration header if any,
                // sticky filters when items exist, then the items themselves; the count label
                // below relies on this order.
                val headerState = uiState.headerState
                if (headerState is ProductsUiState.HeaderState.Promotion) {
                    promotionHeaderSection(
                        onPromotionBannerClick,
                        onPromotionBannerShown,
                        headerState,
                        uiState.refreshing,
                    )
                }
                productsListContent(
                    uiState = uiState,
                    items = items,
                    onAddToCalendarClick = onAddToCalendarClick,
                    showInspirationDetails = showInspirationDetails,
                    stickyFiltersOffset = stickyFiltersOffset,
                    onFilterClick = onFilterClick,
                    onFilterCloseIconClick = onFilterCloseIconClick,
                    onClearFiltersClick = onClearFiltersClick,
                    onOpenChatClick = onOpenChatClick,
                    onOpenWhatsAppClick = onOpenWhatsAppClick,
                    onSendMailClick = onSendMailClick,
                    onCallClick = onCallClick,
                    onCorrectedSearchResultClick = onCorrectedSearchResultClick,
                    openEvdaLia = openEvdaLia,
                    onProductClick = onProductClick,
                    onProductMenuButtonClick = onProductMenuButtonClick,
                    onSeeAllVariantsClick = onSeeAllVariantsClick,
                    onProductVariantClick = onProductVariantClick,
                    onShowMoreVariantsClick = onShowMoreVariantsClick,
                    onPromotionBadgeClick = onPromotionBadgeClick,
                    onGroupClick = onGroupClick,
                    onCarouselProductClick = onCarouselProductClick,
                    onVisibleProductsChange = onVisibleProductsChange,
                )
            }
            // The label appears only after visibleItemsCount is known and while not refreshing, at
            // least one ProductItem exists and a count label text is present.
            val itemsCount = visibleItemsCount
            if (itemsCount != null) {
                // Starts as the index just past the last visible row and is then reduced by the
                // leading non-product rows.
                var productPosition = itemsCount
                if (!uiState.refreshing &&
                    items.isNotEmpty() &&
                    items.any { it is ProductItem } &&
                    uiState.productsCountLabel != null
                ) {
                    // Turns the rows scrolled into view into a product count by removing the
                    // leading non-product rows: 2 in the plain layout, 3 with a promotion header
                    // or collapsing toolbar, one more with a corrected search's row. Example: 10
                    // rows with a promotion header show 7.
                    productPosition -= if (uiState.headerState !is ProductsUiState.HeaderState.Promotion &&
                        uiState.toolbarState !is ProductsUiState.ToolbarState.Inspiration
                    ) {
                        2
                    } else {
                        3
                    } + items.count { it is pl.velvirix.ui.feature.products.composables.SearchResultsCorrectedItem }
                    // Uses the Scaffold's padding rather than the list's content padding, so the
                    // label sits above the bottom inset in the bottom-left corner over the list.
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        contentAlignment = Alignment.BottomStart,
                    ) {
                        // The string is formatted with the computed position and the label text
                        // from uiState.
                        ProductsCountLabel(
                            stringResource(
                                R.string.products_count_on_listing_label,
                                productPosition,
                                uiState.productsCountLabel,
                            ),
                            Modifier.padding(start = 16.dp, bottom = 16.dp),
                        )
                    }
                }
            }
            // Drawn after the list inside the same Box, so it paints over the rows, centred at the
            // top.
            PullRefreshIndicator(
                refreshing = uiState.allowRefreshing && uiState.refreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                scale = true,
            )
        }
        // Keyed on Unit, so the installed check runs once when this content enters composition and
        // the result is reported upward.
        LaunchedEffect(Unit) {
            updateIsWhatsAppInstalled(context.isWhatsAppInstalled())
        }
        // Resume events are forwarded to onResume through ComposableLifecycle.
        ComposableLifecycle(onResume = onResume)
    }
    // Pagination hook on the shared list state, given the product content type as its key and
    // loadMore as its callback.
    listState.EndlessScrollListener(key = PRODUCT_ITEM_CONTENT_TYPE, onLoadMore = loadMore)
    // The snackbar's button clears the message from state, then performs the message's action.
    XDSnackbarHost(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.performAction()
        },
    )
    // The current uiMessage is handed to HandleMessage with the shared snackbar host state and
    // clearUIMessage as its clear callback.
    HandleMessage(uiState.uiMessage, snackbarHostState, { clearUIMessage() })
    // Relaunches whenever uiState.command changes; each non-null command is handled first and then
    // acknowledged through onCommandReceived, and an equal command arriving again does not
    // relaunch the effect.
    LaunchedEffect(uiState.command) {
        val action = uiState.command
        if (action != null) {
            when (action) {
                is ProductsViewModel.Action.ShowLoginDialog -> {
                    // Like the other dialog-opening branches, the popup menu is cleared before the
                    // dialog flag is set, so the two never show together.
                    popupMenuAction = null
                    showLoginDialog = true
                }

                is ProductsViewModel.Action.ShowPromotionEndedDialog -> {
                    popupMenuAction = null
                    showPromotionEndedDialog = true
                }
                is ProductsViewModel.Action.ScrollToTop -> coroutineScope.launch {
                    // Launched in the screen's coroutine scope, not the effect's, so the scroll
                    // animation keeps running when the command changes and this effect is
                    // cancelled.
                    listState.animateScrollToItem(0)
                }

                is ProductsViewModel.Action.ShowCurrentPromotions -> showCurrentPromotions()
                is ProductsViewModel.Action.AddToCalendar -> addInspirationToCalendar(action.id, action.date)
                is ProductsViewModel.Action.ShowComparatorLimitDialog -> {
                    popupMenuAction = null
                    comparatorLimitAction = action
                }

                is ProductsViewModel.Action.ShowClearComparisonDialog -> {
                    popupMenuAction = null
                    showClearComparisonDialog = true
                }

                // HidePopupMenu is a single object, so it is matched by value rather than by type.
                ProductsViewModel.Action.HidePopupMenu -> popupMenuAction = null
                is ProductsViewModel.Action.ShowPopupMenu -> popupMenuAction = action
                is ProductsViewModel.Action.ShareUrl -> {
                    popupMenuAction = null
                    // The title is resolved to a string with the current context before sharing.
                    shareUrl(action.title.resolve(context), action.url)
                }

                is ProductsViewModel.Action.OpenSearch -> {
                    popupMenuAction = null
                    search()
                }

                is ProductsViewModel.Action.OpenComparator -> {
                    popupMenuAction = null
                    openComparator()
                }

                is ProductsViewModel.Action.OpenUrl -> {
                    // Opens the URL in a viewing activity; if no activity is found from the
                    // context, nothing happens. The popup menu is left as it is.
                    context.findActivity()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
                }

                else -> Unit
            }
            // Runs for every non-null command, including those matched by the else branch.
            onCommandReceived(action)
        }
    }
    // Two of the dialog's callbacks reset the flag; the middle one forwards the positive click
    // without closing the dialog here.
    if (showLoginDialog) {
        LoginDialog(
            { showLoginDialog = false },
            onLoginDialogPositiveClick,
            { showLoginDialog = false },
        )
    }
    // The primary button forwards to onCheckCurrentPromotionsClicked; only onDismiss resets the
    // flag.
    if (showPromotionEndedDialog) {
        Dialog(
            DialogData(
                title = stringResource(R.string.promo_has_ended),
                message = stringResource(R.string.promo_has_ended_description),
                primaryButtonData = DialogData.ButtonData(
                    stringResource(R.string.promo_check_current_promotions),
                    onCheckCurrentPromotionsClicked,
                ),
                onDismiss = { showPromotionEndedDialog = false },
            )
        )
    }
    // Copied to a local value so it can be smart-cast and captured with a fixed productId in the
    // dialog's callbacks.
    val comparatorAction = comparatorLimitAction
    if (comparatorAction != null) {
        // Offers opening the comparator or removing the product that hit the limit; the first and
        // last callbacks both close the dialog.
        ComparatorFullDialog(
            { comparatorLimitAction = null },
            openComparator,
            { removeFromComparator(comparatorAction.productId) },
            { comparatorLimitAction = null },
        )
    }
    // Confirming forwards to clearComparison; the first and last callbacks reset the flag.
    if (showClearComparisonDialog) {
        ClearComparisonDialog(
            { showClearComparisonDialog = false },
            openComparator,
            clearComparison,
            { showClearComparisonDialog = false },
        )
    }
    // Captured once per composition, so the position provider and menu items read the same
    // command.
    val popupMenu = popupMenuAction
    if (popupMenu != null) {
        // Aligns the popup's right edge with the anchor's right edge
        val positionProvider = object : PopupPositionProvider {
            // Ignores anchorBounds and uses the coordinates carried by the command. Example: menuX
            // 300, menuWidth 48 and a 200 px wide popup give x = 148, so the popup's right edge
            // lands at 348, the anchor's right edge; menuY 500 with menuHeight 56 gives y = 444.
            // Without coordinates, orDefault is given IntOffset.Zero.
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                val coordinates = popupMenu.coordinates
                return coordinates?.let {
                    IntOffset(it.menuX - popupContentSize.width + it.menuWidth, it.menuY - it.menuHeight)
                }.orDefault(IntOffset.Zero)
            }
        }
        // Dismissing notifies the caller and clears local popup state in that order.
        XDPopupMenu(
            positionProvider,
            {
                onPopupMenuDismissed()
                popupMenuAction = null
            },
            240.dp,
        ) {
            Column {
                // Item clicks are only forwarded; closing is left to dismissal or a later command
                // such as HidePopupMenu.
                popupMenu.items.forEach { item ->
                    PopupMenuNavigation(item, { onPopupMenuNavigationItemClick(item) })
                }
            }
        }
    }
    // visibleItemsCount stays null until the first emission, so the count label is skipped in
    // the first frame. It counts the rows scrolled into view: the last visible index plus one.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.plus(1) }
            .collect { visibleItemsCount = it }
    }
    LaunchedEffect(Unit) {
        // Exact zero on both values; any offset on the first row counts as not at top.
        snapshotFlow { listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0 }
            .collect { isListAtTop = it }
    }
    // snapshotFlow emits only when the value changes, so onScrolled fires once at the start of
    // each scroll, not for every frame of it.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.isScrollInProgress }
            .filter { it }
            .collect { onScrolled() }
    }
    // Reports true while the first row is visible and scrolled less than the toolbar height.
    // Example: height 200 px and offset 150 gives true, 210 gives false. While the height is still
    // -1 no offset is below it, so false is reported; the key restarts the flow with the measured
    // height.
    LaunchedEffect(toolbarHeightPx) {
        snapshotFlow {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset < toolbarHeightPx
        }.collect { onShowTransparentToolbarChange(it) }
    }
    // Once the first row leaves the screen the offset is pinned to the full collapsible span.
    // Example: 200 px toolbar and 50 px status bar give 150, which keeps stickyFiltersOffset's
    // first branch active and equal to the visible toolbar height minus 150, clamped at zero.
    LaunchedEffect(statusBarHeight, toolbarHeightPx) {
        snapshotFlow {
            if (listState.firstVisibleItemIndex == 0) {
                listState.firstVisibleItemScrollOffset
            } else {
                toolbarHeightPx - statusBarHeight
            }
        }.collect { offset ->
            headerScrollOffset = offset
            // Any scroll of the header enables collapsing; back at offset zero, collapse is
            // blocked again through scrollBehavior's canScroll.
            canCollapseToolbar = offset > 0
        }
    }
    LaunchedEffect(Unit) {
        // Changes are dropped when the direction is None or the last row is visible, so reaching
        // the end of the list does not toggle the tab bar. Scrolling up shows the tab bar and
        // scrolling down hides it.
        snapshotFlow { directionAwareListState.scrollDirection to isLastItemVisible }
            .filter { (direction, lastItemVisible) ->
                direction != DirectionAwareLazyListState.ScrollDirection.None && !lastItemVisible
            }
            .collect { (direction, _) ->
                val scrollingDown = direction == DirectionAwareLazyListState.ScrollDirection.Down
                onTabBarVisibilityChange(!scrollingDown)
                onScrollingDownChanged(scrollingDown)
            }
    }
    LaunchedEffect(Unit) {
        // Empty layouts are skipped, so first() and last() always have rows to read.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .filter { it.isNotEmpty() }
            .collect { visibleItems ->
                onItemVisibilityChanged(visibleItems.first().index, visibleItems.last().index)
            }
    }
    // Keyed on items so the lambda reads the current list. Each visible list index is looked up
    // directly in items; only ProductItem entries with that index yield an id, and indices past
    // the end are dropped.
    LaunchedEffect(listState, items) {
        // distinctUntilChanged skips frames where only offsets changed and the set of visible
        // indices stayed the same.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .distinctUntilChanged()
            .collectLatest { indices ->
                onVisibleProductsChanged(indices.mapNotNull { (items.getOrNull(it) as? ProductItem)?.productId })
            }
    }
}

/**
 * remember has no key, so the wrapper is built for the first list state passed and kept for the
 * screen's lifetime.
 */
@Composable
private fun rememberDirectionalLazyListState(lazyListState: LazyListState): DirectionAwareLazyListState =
    remember { DirectionAwareLazyListState(lazyListState) }

/**
 * Adds one keyed row: a 196 dp shimmer skeleton while loading, otherwise the banner with an
 * optional no-products badge, an optional countdown and an optional section heading.
 */
private fun LazyListScope.promotionHeaderSection(
    onPromotionBannerClick: (url: String) -> Unit,
    onPromotionBannerShown: () -> Unit,
    promotion: ProductsUiState.HeaderState.Promotion,
    isLoading: Boolean,
) {
    item(key = PROMOTION_HEADER_ITEM_KEY) {
        val shape = RoundedCornerShape(XDTheme.radius.medium)
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp)
                    .height(196.dp)
                    .clip(shape)
                    .shimmerPlaceholder(visible = true, color = XDTheme.colors.skeleton)
            )
        } else {
            Column {
                Box(
                    modifier = Modifier.background(XDTheme.colors.surface),
                    contentAlignment = Alignment.Center,
                ) {
                    // Fires each time the loaded banner enters composition, so it can run again
                    // when the row is scrolled back into view or after a refresh finishes.
                    LaunchedEffect(Unit) {
                        onPromotionBannerShown()
                    }
                    // The banner is tappable only when bannerRedirectUrl is non-null; its bottom
                    // padding grows from 8 to 16 dp when the no-products badge follows.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(promotion.bannerImageUrl).build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                top = 8.dp,
                                end = 16.dp,
                                bottom = if (promotion.showNoProductsInfo) 16.dp else 8.dp,
                            )
                            .fillMaxWidth()
                            .clip(shape)
                            .onClickOnly { promotion.bannerRedirectUrl?.let(onPromotionBannerClick) },
                        contentScale = ContentScale.FillHeight,
                    )
                    if (promotion.showNoProductsInfo) {
                        val badgeShape = RoundedCornerShape(XDTheme.radius.medium)
                        // Builds a composable from the badge shape and invokes it at once inside
                        // the banner's Box.
                        PromotionHeaderContent(badgeShape)()
                    }
                }
                if (promotion.promotionStartTime != null) {
                    VerticalSpacer(2.dp)
                    // Shown only when a start time exists; each tick's seconds are passed to
                    // ProductsScreenSingletons.lambda1.
                    SecondsTimer(promotion.promotionStartTime) { seconds -> ProductsScreenSingletons.lambda1(seconds) }
                }
                // With no products to show, a surface-coloured heading introduces the section
                // below the banner.
                if (promotion.showNoProductsInfo) {
                    VerticalSpacer(24.dp)
                    Text(
                        text = stringResource(R.string.label_week_promotions),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(XDTheme.colors.surface)
                            .padding(16.dp),
                        color = XDTheme.colors.onSurface,
                        fontWeight = FontWeight.Medium,
                        style = XDTheme.typography.header,
                    )
                    VerticalSpacer(2.dp)
                }
            }
        }
    }
}

/**
 * The inspiration toolbar in its three looks: titled with an optional search action, a search
 * field bound to the query, or transparent over the header. It slides away with the list as far
 * as its own height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProductsCollapsingToolbar(
    mode: TopBarStyle,
    toolbarState: ProductsUiState.ToolbarState.Inspiration,
    modifier: Modifier,
    navigationIcon: ToolbarNavigationIcon,
    searchAction: ToolbarActionIcon?,
    scrollBehavior: TopAppBarScrollBehavior,
    isListAtTop: Boolean,
    onQueryChanged: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onClearQueryClicked: () -> Unit,
) {
    // The limit becomes the negative measured height so the scroll behavior can shift the bar at
    // most its full height. Example: a 180 px bar gets a limit of -180, and a heightOffset of -90
    // draws it 90 px higher.
    val collapsingModifier = modifier
        .onSizeChanged { scrollBehavior.state.heightOffsetLimit = -it.height.toFloat() }
        .offset { IntOffset(0, scrollBehavior.state.heightOffset.roundToInt()) }
    when (mode) {
        // The divider shows only when the state enables it and the list has left the top.
        TopBarStyle.Default -> TitledToolbarDefault(
            title = toolbarState.title,
            modifier = collapsingModifier,
            navigationIcon = navigationIcon,
            actions = listOfNotNull(searchAction),
            showDivider = toolbarState.bottomDividerVisible && !isListAtTop,
        )

        // The field's value comes back from the Search state and falls back to an empty
        // TextFieldValue; only the text is sent up, so the shown value follows state.
        TopBarStyle.Search -> BaseToolbar(
            modifier = collapsingModifier,
            navigationIcon = navigationIcon,
            content = {
                val searchBar = toolbarState.state as? ProductsUiState.ToolbarState.Inspiration.SearchBarState.Search
                XDTextInput(
                    modifier = Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = searchBar?.query ?: TextFieldValue(),
                        onValueChange = { onQueryChanged(it.text) },
                        placeholder = stringResource(R.string.label_search_query),
                        leading = XDTextInput.Leading.Icon(XDResources.Icon.Loupe20),
                        trailing = XDTextInput.Trailing.Action(XDResources.Icon.ClearTextCircleSolid20) {
                            // The keyboard is hidden before the query is cleared.
                            keyboardController?.hide()
                            onClearQueryClicked()
                        },
                    ),
                )
            },
        )

        // No title or content, only the icons over the header image.
        TopBarStyle.Transparent -> BaseToolbar(
            modifier = collapsingModifier.background(Color.Transparent),
            navigationIcon = navigationIcon,
            actions = listOfNotNull(searchAction),
        )
    }
}

/**
 * The list below the toolbar: the inspiration header, the sticky filter chips with the loading
 * bar, then one row per item, picked by the item's type.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.productsListContent(
    uiState: ProductsUiState,
    items: List<Any>,
    onAddToCalendarClick: () -> Unit,
    showInspirationDetails: () -> Unit,
    stickyFiltersOffset: Int,
    onFilterClick: (filter: FilterChipsItem) -> Unit,
    onFilterCloseIconClick: (filter: FilterChipsItem) -> Unit,
    onClearFiltersClick: () -> Unit,
    onOpenChatClick: () -> Unit,
    onOpenWhatsAppClick: () -> Unit,
    onSendMailClick: () -> Unit,
    onCallClick: () -> Unit,
    onCorrectedSearchResultClick: () -> Unit,
    openEvdaLia: (title: String) -> Unit,
    onProductClick: (id: String) -> Unit,
    onProductMenuButtonClick: (id: String, coordinates: PopupMenuCoordinates) -> Unit,
    onSeeAllVariantsClick: (id: String) -> Unit,
    onProductVariantClick: (variantProductId: String) -> Unit,
    onShowMoreVariantsClick: (id: String) -> Unit,
    onPromotionBadgeClick: (productId: String, promotionId: String) -> Unit,
    onGroupClick: (group: GroupsItem.Group) -> Unit,
    onCarouselProductClick: (productId: String, position: Int) -> Unit,
    onVisibleProductsChange: (carouselId: String, productIds: List<String>) -> Unit,
) {
    val headerState = uiState.headerState
    // Added as a keyed row ahead of the sticky filters, so it scrolls away while the filters
    // stick.
    if (headerState is ProductsUiState.HeaderState.Inspiration) {
        item(key = INSPIRATION_DETAILS_HEADER_ITEM_KEY) {
            InspirationDetailsHeader(
                headerState,
                uiState.refreshing,
                onAddToCalendarClick,
                showInspirationDetails,
                Modifier.fillMaxWidth(),
            )
        }
    }
    // The filters row exists only when there are items; an empty list has no sticky header.
    if (items.isNotEmpty()) {
        stickyHeader(key = STICKY_FILTERS_ITEM_KEY) {
            // Under the inspiration toolbar the chips follow its visible part and stay above the rows.
            val modifier = if (uiState.toolbarState is ProductsUiState.ToolbarState.Inspiration) {
                Modifier.offset { IntOffset(0, stickyFiltersOffset) }.zIndex(1f)
            } else {
                Modifier
            }
            Box(modifier = modifier) {
                // Shown while refreshing, even without filters, or whenever any filter chip
                // exists.
                if (uiState.refreshing || uiState.filters.isNotEmpty()) {
                    FiltersHeader(
                        uiState.filters,
                        uiState.refreshing,
                        onFilterClick,
                        onFilterCloseIconClick,
                        Modifier.fillMaxWidth(),
                    )
                }
                // Under an inspiration header the loading bar is omitted; elsewhere it is shown
                // while refreshing or loading more.
                if (headerState !is ProductsUiState.HeaderState.Inspiration) {
                    LoadingBar(uiState.refreshing || uiState.loading, Modifier.align(Alignment.BottomCenter))
                }
            }
        }
    }
    // Rows have no keys, so they are identified by position; only product rows get a content type,
    // and all other rows share the null type.
    items(
        count = items.size,
        contentType = { index -> if (items[index] is ProductItem) PRODUCT_ITEM_CONTENT_TYPE else null },
    ) { index ->
        val context = LocalContext.current
        // No gap is left above the assistant banner, so it sits right under the row before it.
        val nextIsEvdaLia = items.getOrNull(index + 1) is EvdaLiaItem
        // Items are untyped, so each row picks its composable by runtime type; a type not listed
        // renders nothing. Skeleton and empty states get an 8 dp gap above, section rows 2 dp.
        when (val item = items[index]) {
            is ProductsDefaults -> {
                VerticalSpacer(8.dp)
                ProductSkeleton(Modifier.fillMaxWidth())
            }

            is NoSearchResultsItem -> {
                VerticalSpacer(8.dp)
                NoSearchResults(item, Modifier.fillMaxWidth())
            }

            is NoFilterResultsItem -> {
                VerticalSpacer(8.dp)
                NoFilterResults(onClearFiltersClick, Modifier.fillMaxWidth())
            }

            is NoResultsContactItem -> {
                VerticalSpacer(2.dp)
                NoResultsContact(item, onOpenChatClick, onOpenWhatsAppClick, onSendMailClick, onCallClick)
            }

            is ProductsItem -> {
                VerticalSpacer(2.dp)
                Products(
                    item = item,
                    onProductClick = { product ->
                        product.id?.let { onCarouselProductClick(it, item.products.indexOf(product)) }
                    },
                    onProductsSelected = { products ->
                        onVisibleProductsChange(item.type.name, products.mapNotNull { it.id })
                    },
                )
            }

            is GroupsItem -> {
                VerticalSpacer(2.dp)
                Groups(item = item, onGroupClick = onGroupClick)
            }

            is ProductsCountItem -> {
                VerticalSpacer(2.dp)
                ProductsCount(item, Modifier.fillMaxWidth())
                // The 8 dp gap below is skipped when the next row is the assistant banner.
                if (!nextIsEvdaLia) VerticalSpacer(8.dp)
            }

            is SearchResultsCorrectedItem -> {
                VerticalSpacer(2.dp)
                SearchResultsCorrected(item, onCorrectedSearchResultClick, Modifier.fillMaxWidth())
            }

            is EvdaLiaItem -> EvdaLia(item, { slot -> openEvdaLia(slot.location) }, Modifier.fillMaxWidth())

            is ProductItem -> {
                // Variant group name clicks do nothing here; the promotion badge id is sent as a
                // string.
                Product(
                    productItem = item,
                    onProductClick = { onProductClick(it.productId) },
                    onMenuButtonClick = { product, coordinates -> onProductMenuButtonClick(product.productId, coordinates) },
                    onSeeAllVariantsClick = { onSeeAllVariantsClick(it.productId) },
                    onVariantGroupNameClick = {},
                    onVariantClick = { onProductVariantClick(it.variantProductId) },
                    onShowMoreVariantsClick = { onShowMoreVariantsClick(item.productId) },
                    onPromotionBadgeClick = { badge, product -> onPromotionBadgeClick(product.productId, badge.badgeId.toString()) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDTheme.colors.background),
                )
                if (!nextIsEvdaLia) VerticalSpacer(8.dp)
            }

            is CenteredTextItem -> CenteredText(item, Modifier.fillMaxWidth())
        }
    }
}
