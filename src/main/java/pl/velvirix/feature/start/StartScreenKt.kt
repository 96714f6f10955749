/*
 * Renders the start screen from a StartUIState, switching between a centred loading logo, a paged
 * onboarding flow and a scrollable main feed of section items. StartScreen owns the shared
 * pull-to-refresh, list and snackbar state and passes every user action to lambdas supplied by the
 * caller. It also routes the state's loading flag into both the refresh gesture and the indicator
 * drawn by MainContent. Side effects run in effects: visible list rows trigger per-item data
 * fetches, and a pending command is carried out once and then cleared. OnboardingContent sizes its
 * artwork from the screen height and animates pages through getPageOffset, and the three previews
 * render each screen state with no-op callbacks.
 */
package pl.velvirix.feature.start

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.flow.filter
import org.koin.compose.koinInject
import pl.velvirix.feature.start.composable.HighVisibilitySectionBanner
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.feature.start.composable.ToolbarItem
import pl.velvirix.lib_composables.CircleIndicator
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import app.layout.LayoutData
import androidx.compose.material.ExperimentalMaterialApi
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.toDeferrableString
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.util.findActivity
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.spToDp
import kotlin.math.absoluteValue

/**
 * Preview of the Main screen state with a toolbar item, sample sections from PreviewData and a
 * filled HighVisibilitySectionBannerData, so both the list and the banner overlay drawn by
 * MainContent appear; every callback is a no-op.
 */
@XDPreview
@Composable
private fun StartScreenMainPreview() {
    StartScreen(
        uiState = StartUIState(
            StartUIState.ScreenState.Main,
            listOf(
                ToolbarItem("Dzień dobry, Użytkowniku".toDeferrableString()),
                PreviewData.startFactory(false),
                PreviewData.productFactory(false),
                PreviewData.bannerFactory(false),
                PreviewData.productPreview,
                PreviewData.categoriesFactory(false),
                PreviewData.newsFactory(false),
                PreviewData.productsFactory(false),
                PreviewData.productsFactory(false),
            ),
            HighVisibilitySectionBannerData(
                XDResources.Color.White,
                "HighVisibilitySectionBanner",
                XDResources.Color.Neutral900,
                "Banner subtitle",
                XDResources.Color.Neutral600,
                null,
                XDResources.Color.Danger700,
                null,
                XDResources.Color.Warning700,
                XDResources.Color.Brand700,
                ""
            ),
            emptyList(),
            emptyList(),
            false,
            null,
            false,
            null
        ),
        onRefresh = {},
        onOnboardingLoginClick = {},
        onOnboardingContinueClick = {},
        onToolbarNotificationHistoryClick = {},
        onToolbarSearchInputClick = {},
        onToolbarSearchScanClick = {},
        onToolbarLayoutDataChange = {},
        onSectionAllClick = {},
        onBannerClick = {},
        onVisibleBannersChange = {},
        onBoxButtonClick = {},
        onBoxPromotionViewed = {},
        onGroupClick = {},
        onHotShotClick = {},
        onLastOrderClick = {},
        onLastOrderStatusButtonClick = {},
        onLastOrderAllOrdersClick = {},
        onMovieClick = {},
        onNewsClick = { _, _ -> },
        onProductClick = { _, _ -> },
        onVisibleProductsChange = { _, _ -> },
        onHighVisibilityBannerClick = {},
        onHighVisibilityBannerLayoutDataChange = {},
        clearUIMessage = {},
        fetchDataForSectionItem = {},
        onStart = {},
        onResume = {},
        onStop = {},
        clearCommand = {},
    )
}

/**
 * Preview of the Onboarding state. showLoggedIn becomes the ScreenState.Onboarding flag, which
 * StartScreen passes as showBottomBar to choose between the one-button and two-button layouts.
 * Four pages are supplied, so the pager has four positions.
 */
@XDPreview
@Composable
private fun StartScreenOnboardingPreview(
    showLoggedIn: Boolean,
) {
    StartScreen(
        uiState = StartUIState(
            StartUIState.ScreenState.Onboarding(showLoggedIn),
            emptyList(),
            null,
            emptyList(),
            listOf(
                StartUIState.OnboardingPageData(
                    R.drawable.onboarding_page_1,
                    resource(R.string.onboarding_page_title_1)
                ),
                StartUIState.OnboardingPageData(
                    R.drawable.onboarding_page_2,
                    resource(R.string.onboarding_page_title_2)
                ),
                StartUIState.OnboardingPageData(
                    R.drawable.onboarding_page_3,
                    resource(R.string.onboarding_page_title_3)
                ),
                StartUIState.OnboardingPageData(
                    R.drawable.onboarding_page_4,
                    resource(R.string.onboarding_page_title_1)
                )
            ),
            false,
            null,
            false,
            null
        ),
        onRefresh = {},
        onOnboardingLoginClick = {},
        onOnboardingContinueClick = {},
        onToolbarNotificationHistoryClick = {},
        onToolbarSearchInputClick = {},
        onToolbarSearchScanClick = {},
        onToolbarLayoutDataChange = {},
        onSectionAllClick = {},
        onBannerClick = {},
        onVisibleBannersChange = {},
        onBoxButtonClick = {},
        onBoxPromotionViewed = {},
        onGroupClick = {},
        onHotShotClick = {},
        onLastOrderClick = {},
        onLastOrderStatusButtonClick = {},
        onLastOrderAllOrdersClick = {},
        onMovieClick = {},
        onNewsClick = { _, _ -> },
        onProductClick = { _, _ -> },
        onVisibleProductsChange = { _, _ -> },
        onHighVisibilityBannerClick = {},
        onHighVisibilityBannerLayoutDataChange = {},
        clearUIMessage = {},
        fetchDataForSectionItem = {},
        onStart = {},
        onResume = {},
        onStop = {},
        clearCommand = {},
    )
}

/**
 * Preview of the Loading state, which StartScreen renders only as the centred logo whatever the
 * item and onboarding lists hold.
 */
@XDPreview
@Composable
private fun StartScreenLoadingPreview() {
    StartScreen(
        uiState = StartUIState(
            StartUIState.ScreenState.Loading,
            emptyList(),
            null,
            emptyList(),
            emptyList(),
            false,
            null,
            false,
            null
        ),
        onRefresh = {},
        onOnboardingLoginClick = {},
        onOnboardingContinueClick = {},
        onToolbarNotificationHistoryClick = {},
        onToolbarSearchInputClick = {},
        onToolbarSearchScanClick = {},
        onToolbarLayoutDataChange = {},
        onSectionAllClick = {},
        onBannerClick = {},
        onVisibleBannersChange = {},
        onBoxButtonClick = {},
        onBoxPromotionViewed = {},
        onGroupClick = {},
        onHotShotClick = {},
        onLastOrderClick = {},
        onLastOrderStatusButtonClick = {},
        onLastOrderAllOrdersClick = {},
        onMovieClick = {},
        onNewsClick = { _, _ -> },
        onProductClick = { _, _ -> },
        onVisibleProductsChange = { _, _ -> },
        onHighVisibilityBannerClick = {},
        onHighVisibilityBannerLayoutDataChange = {},
        clearUIMessage = {},
        fetchDataForSectionItem = {},
        onStart = {},
        onResume = {},
        onStop = {},
        clearCommand = {},
    )
}

/**
 * Stateless entry point: it reads everything from uiState and reports actions through the lambdas,
 * so the caller owns all changes to the data. The loading flag drives pull-to-refresh.
 * clearCommand is called once a non-null command has been handled, and clearUIMessage when a
 * message is dismissed, so the caller is expected to null those fields in response.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun StartScreen(
    uiState: StartUIState,
    onRefresh: () -> Unit,
    onOnboardingLoginClick: () -> Unit,
    onOnboardingContinueClick: () -> Unit,
    onToolbarNotificationHistoryClick: () -> Unit,
    onToolbarSearchInputClick: () -> Unit,
    onToolbarSearchScanClick: () -> Unit,
    onToolbarLayoutDataChange: (LayoutData) -> Unit,
    onSectionAllClick: (ProductsItemBase) -> Unit,
    onBannerClick: (BannersItem.Banner) -> Unit,
    onVisibleBannersChange: (List<BannersItem.Banner>) -> Unit,
    onBoxButtonClick: () -> Unit,
    onBoxPromotionViewed: (String) -> Unit,
    onGroupClick: (GroupsItem.Group) -> Unit,
    onHotShotClick: () -> Unit,
    onLastOrderClick: (LastOrderItem) -> Unit,
    onLastOrderStatusButtonClick: (LastOrderItem) -> Unit,
    onLastOrderAllOrdersClick: () -> Unit,
    onMovieClick: (MoviesItem.Movie) -> Unit,
    onNewsClick: (NewsItem.News, NewsType) -> Unit,
    onProductClick: (ProductsItem.Product, ProductsItem.ProductsType) -> Unit,
    onVisibleProductsChange: (List<ProductsItem.Product>, ProductsItem.ProductsType) -> Unit,
    onHighVisibilityBannerClick: () -> Unit,
    onHighVisibilityBannerLayoutDataChange: (LayoutData) -> Unit,
    clearUIMessage: () -> Unit,
    fetchDataForSectionItem: (Any) -> Unit,
    onStart: () -> Unit,
    onResume: () -> Unit,
    onStop: () -> Unit,
    clearCommand: () -> Unit,
) {
    // The payments client is taken from the Koin container and is used only by the Google Pay
    // command effect below.
    val paymentsClient = koinInject<PaymentsClient>()

    // Status bar height, read in pixels for the current density and converted to dp so it can be
    // added to the refresh distances below.
    val statusBarsTopPadding = WindowInsets.statusBars.getTop(LocalDensity.current).intPxToDp()
    // Both the pull distance and the resting offset are lengthened by the status bar height, so
    // the indicator must be pulled past, and then rests below, the area under the status bar. With
    // a 24.dp status bar the default threshold grows by exactly 24.dp. refreshing mirrors
    // uiState.loading, so the spinner stays until the caller clears loading after onRefresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.loading,
        onRefresh = onRefresh,
        refreshThreshold = PullRefreshDefaults.RefreshThreshold + statusBarsTopPadding,
        refreshingOffset = PullRefreshDefaults.RefreshingOffset + statusBarsTopPadding
    )
    // Remembered, so the scroll position survives recompositions; the same state is shared with
    // the visible-item effect below.
    val lazyListState = rememberLazyListState()
    // Remembered, so one host keeps its queued and shown snackbars across recompositions;
    // XDSnackbarHost and HandleMessage both use it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Captured during composition because the command effect runs in a coroutine, where
    // composition locals cannot be read.
    val context = LocalContext.current

    // testTagsAsResourceId exposes the test tags of this subtree as resource IDs for UI
    // automation. pullRefresh sits on the outermost container, so a downward overscroll from the
    // list reaches the refresh state.
    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize()
            .pullRefresh(pullRefreshState),
        containerColor = XDTheme.colors.background,
    ) { paddingValues: PaddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // Binding screenState gives a smart-cast value, so the Onboarding branch can read
            // isLoggedIn; any other state draws nothing inside the box.
            when (val screenState = uiState.screenState) {
                StartUIState.ScreenState.Loading -> LoadingContent()
                is StartUIState.ScreenState.Onboarding -> OnboardingContent(
                    paddingValues = paddingValues,
                    items = uiState.onboardingPagesData,
                    showBottomBar = screenState.isLoggedIn,
                    onSkip = onOnboardingLoginClick,
                    onNext = onOnboardingContinueClick,
                )
                // showBanner receives uiState.loading, which MainContent uses only as the
                // indicator's refreshing flag.
                StartUIState.ScreenState.Main -> MainContent(
                    paddingValues = paddingValues,
                    items = uiState.items,
                    onToolbarNotificationHistoryClick = onToolbarNotificationHistoryClick,
                    onToolbarSearchInputClick = onToolbarSearchInputClick,
                    onToolbarSearchScanClick = onToolbarSearchScanClick,
                    onToolbarLayoutDataChange = { onToolbarLayoutDataChange(it) },
                    onSectionAllClick = onSectionAllClick,
                    onBannerClick = onBannerClick,
                    onVisibleBannersChange = onVisibleBannersChange,
                    onBoxButtonClick = onBoxButtonClick,
                    onBoxPromotionViewed = onBoxPromotionViewed,
                    onGroupClick = onGroupClick,
                    onHotShotClick = onHotShotClick,
                    onLastOrderClick = onLastOrderClick,
                    onLastOrderStatusButtonClick = onLastOrderStatusButtonClick,
                    onLastOrderAllOrdersClick = onLastOrderAllOrdersClick,
                    onMovieClick = onMovieClick,
                    onNewsClick = onNewsClick,
                    onProductClick = onProductClick,
                    onVisibleProductsChange = onVisibleProductsChange,
                    showBanner = uiState.loading,
                    headerData = uiState.highVisibilitySectionBannerData,
                    onHighVisibilityBannerClick = onHighVisibilityBannerClick,
                    onHighVisibilityBannerLayoutDataChange = onHighVisibilityBannerLayoutDataChange,
                    lazyListState = lazyListState,
                    pullRefreshState = pullRefreshState,
                )
                else -> {}
            }
        }
    }

    // onDismiss first asks the caller to clear the message in the state, then dismisses whichever
    // snackbar is currently shown; currentSnackbarData is null when none is.
    XDSnackbarHost(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        }
    )

    // HandleMessage receives the current message, the shared host and a callback that clears the
    // message through the same clearUIMessage.
    HandleMessage(uiState.uiMessage, snackbarHostState) { clearUIMessage() }

    // Keyed on the list state and the items, so collection restarts whenever a new items list
    // arrives and the lambda below always indexes the current list.
    LaunchedEffect(lazyListState, uiState.items) {
        // snapshotFlow emits the visible row indices only when that list differs from the last
        // one, so fetches follow scrolling rather than every frame, and empty results, as before
        // the first layout, are dropped. Every visible index is fetched on each emission:
        // scrolling from rows [2, 3, 4] to [3, 4, 5] calls fetchDataForSectionItem for 3, 4 and 5,
        // so the callee must tolerate repeated calls for the same item. getOrNull skips an index
        // past the end of items.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.map { it.index } }
            .filter { it.isNotEmpty() }
            .collect { visibleIndexes ->
                visibleIndexes.forEach { index ->
                    uiState.items.getOrNull(index)?.let(fetchDataForSectionItem)
                }
            }
    }

    // Runs each time the command value changes; once the command is cleared, the effect restarts
    // with null and does nothing.
    LaunchedEffect(uiState.command) {
        val command = uiState.command
        if (command != null) {
            // Only the Google Pay action is carried out here; any other non-null command is simply
            // cleared.
            if (command is StartViewModel.StartAction.OpenGooglePayPayment) {
                // The command carries the request as a JSON string, which is parsed into the
                // Wallet API request object.
                val request = PaymentDataRequest.fromJson(command.paymentDataRequest)
                // resolveTask needs an Activity to start the payment flow and receive its result.
                // When findActivity returns null the payment is skipped, but the command is still
                // cleared.
                val activity = context.findActivity()
                if (activity != null) {
                    // 991 is the request code delivered back to the activity with the payment result
                    AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), activity, 991)
                }
            }
            // Cleared for every non-null command, handled or not, so each command is acted on
            // once.
            clearCommand()
        }
    }

    // Hands the start, resume and stop callbacks to ComposableLifecycle for the time this screen
    // is composed.
    ComposableLifecycle(
        onStart = onStart,
        onResume = onResume,
        onStop = onStop,
    )
}

/**
 * Draws the start logo centred in the parent box; Color.Unspecified means no tint, so the drawable
 * keeps its own colours.
 */
@Composable
private fun BoxScope.LoadingContent() {
    Icon(
        painter = painterResource(id = R.drawable.start_loading_logo),
        contentDescription = null,
        modifier = Modifier.align(alignment = Alignment.Center),
        tint = Color.Unspecified,
    )
}

/**
 * Draws the full-width background first, then a horizontal pager over it. Each page stacks an
 * image, a two-line title, the page indicator and one or two buttons, with fixed spacings that the
 * image height budget below accounts for.
 */
@Composable
private fun OnboardingContent(
    paddingValues: PaddingValues,
    items: List<StartUIState.OnboardingPageData>,
    showBottomBar: Boolean,
    onSkip: () -> Unit,
    onNext: () -> Unit,
) {
    // pageCount is a lambda, so the pager reads the current items size; items[page] below relies
    // on page staying below that count.
    val pagerState = rememberPagerState(pageCount = { items.size })
    val configuration = LocalConfiguration.current
    val xDTypography = XDTheme.typography.heading
    val titleSpacing = 24.dp
    val indicatorSize = 8.dp
    val indicatorSpacing = 44.dp
    val buttonSize = XDButton.Size.L
    val buttonSpacing = 12.dp
    val bottomSpacing = 24.dp
    // Screen height in dp from the configuration, less the bottom padding supplied by the
    // Scaffold.
    val windowHeight = configuration.screenHeightDp.dp - paddingValues.calculateBottomPadding()
    // The line height is in sp and is converted to dp so it can be subtracted from the dp sizes
    // below.
    val titleLineHeight = xDTypography.lineHeight.spToDp()
    // Height left for the page image once two title lines, the indicator and both buttons are laid out
    val imageHeight = windowHeight - titleLineHeight * 2f - titleSpacing - indicatorSize - indicatorSpacing -
        buttonSize.height - buttonSpacing - buttonSize.height - bottomSpacing

    // wrapContentHeight(unbounded = true) lets the following height exceed the space the parent
    // offers, and the offset works out to minus a quarter of imageHeight. The budget always
    // subtracts two buttons and a spacing, even when only one button is shown. Example:
    // windowHeight 800.dp, a 30.dp title line and 48.dp buttons give 800 − 60 − 24 − 8 − 44 − 48 −
    // 12 − 48 − 24 = 532.dp. The background is then 1170.4.dp tall and shifted up by 133.dp.
    Image(
        painter = painterResource(id = R.drawable.onboarding_background),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(unbounded = true)
            .height(imageHeight * 2.2f)
            .offset(y = imageHeight / 4 - imageHeight / 2),
    )

    // contentPadding applies the Scaffold padding inside each page, so page content keeps clear of
    // the bars while the pager itself fills the screen.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = paddingValues,
    ) { page: Int ->
        val item = items[page]

        // The whole page shifts by 20.dp per page of offset and fades with distance from the
        // current page. Offset 0 stays opaque and in place, while offset 0.5 moves 10.dp and has
        // alpha 0.5.
        Column(
            modifier = Modifier
                .graphicsLayer {
                    val pageOffset = pagerState.getPageOffset(page)
                    val translation = (pageOffset * 20f).dp.toPx()

                    translationX = translation
                    alpha = (1f - pageOffset.absoluteValue) // fade for neighbours
                }
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = item.imageRes),
                contentDescription = null,
                modifier = Modifier
                    .graphicsLayer {
                        // Parallax: on top of the column's 20.dp shift, the image moves a further
                        // half of its own width per page of offset.
                        translationX = pagerState.getPageOffset(page) * size.width / 2
                    }
                    .weight(1f),
            )
            // The title fades again inside the already fading column, so the two alphas multiply:
            // at offset 0.5 the title ends at 0.25. minLines = 2 keeps the two-line height that
            // imageHeight reserves.
            Text(
                text = item.title.resolve(LocalContext.current),
                modifier = Modifier
                    .graphicsLayer {
                        alpha = 1f - pagerState.getPageOffset(page).absoluteValue
                    }
                    .padding(horizontal = 16.dp),
                color = XDTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                minLines = 2,
                style = xDTypography,
            )
            VerticalSpacer(titleSpacing)
            CircleIndicator(
                pagerState,
            )
            VerticalSpacer(indicatorSpacing)
            // showBottomBar comes from ScreenState.Onboarding.isLoggedIn. True shows a single
            // start button bound to onNext. False shows a login button bound to onSkip and a
            // secondary continue button bound to onNext, separated by buttonSpacing.
            if (showBottomBar) {
                XDButton(
                    text = stringResource(id = R.string.onboarding_button_start),
                    onClick = onNext,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    palette = XDTheme.palettes.brand,
                    size = buttonSize,
                )
            } else {
                XDButton(
                    text = stringResource(id = R.string.onboarding_button_login),
                    onClick = onSkip,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    palette = XDTheme.palettes.brand,
                    size = buttonSize,
                )
                VerticalSpacer(buttonSpacing)
                XDButton(
                    text = stringResource(id = R.string.onboarding_button_continue),
                    onClick = onNext,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    variant = XDButton.Variant.Secondary,
                    palette = XDTheme.palettes.brand,
                    size = buttonSize,
                )
            }
            VerticalSpacer(bottomSpacing)
        }
    }
}

/**
 * Signed distance, in pages, between the pager's scroll position and the given page. Example:
 * currentPage 1 with currentPageOffsetFraction 0.3 gives 1 − 2 + 0.3 = −0.7 for page 2 and 0.3 for
 * page 1. The pages above use the absolute value for fading and the sign for the direction of
 * translation.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun PagerState.getPageOffset(page: Int): Float = currentPage - page + currentPageOffsetFraction

/**
 * Draws the section list and, over it, the optional high-visibility banner and the pull-refresh
 * indicator; children placed later in the box paint above earlier ones.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun BoxScope.MainContent(
    paddingValues: PaddingValues,
    items: List<Any>,
    onToolbarNotificationHistoryClick: () -> Unit,
    onToolbarSearchInputClick: () -> Unit,
    onToolbarSearchScanClick: () -> Unit,
    onToolbarLayoutDataChange: (LayoutData) -> Unit,
    onSectionAllClick: (ProductsItemBase) -> Unit,
    onBannerClick: (BannersItem.Banner) -> Unit,
    onVisibleBannersChange: (List<BannersItem.Banner>) -> Unit,
    onBoxButtonClick: () -> Unit,
    onBoxPromotionViewed: (String) -> Unit,
    onGroupClick: (GroupsItem.Group) -> Unit,
    onHotShotClick: () -> Unit,
    onLastOrderClick: (LastOrderItem) -> Unit,
    onLastOrderStatusButtonClick: (LastOrderItem) -> Unit,
    onLastOrderAllOrdersClick: () -> Unit,
    onMovieClick: (MoviesItem.Movie) -> Unit,
    onNewsClick: (NewsItem.News, NewsType) -> Unit,
    onProductClick: (ProductsItem.Product, ProductsItem.ProductsType) -> Unit,
    onVisibleProductsChange: (List<ProductsItem.Product>, ProductsItem.ProductsType) -> Unit,
    showBanner: Boolean,
    headerData: HighVisibilitySectionBannerData?,
    onHighVisibilityBannerClick: () -> Unit,
    onHighVisibilityBannerLayoutDataChange: (LayoutData) -> Unit,
    lazyListState: LazyListState,
    pullRefreshState: PullRefreshState,
) {
    // Uses the list state owned by StartScreen, so the visible-item effect there sees this list's
    // layout.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        contentPadding = paddingValues,
    ) {
        // No keys are given, so rows are identified by position. Each StartSectionItem receives
        // its index and the whole list, along with the shared header data and callbacks.
        itemsIndexed(items) { index: Int, item: Any ->
            StartSectionItem(
                index = index,
                item = item,
                items = items,
                headerData = headerData,
                onToolbarNotificationHistoryClick = onToolbarNotificationHistoryClick,
                onToolbarSearchInputClick = onToolbarSearchInputClick,
                onToolbarSearchScanClick = onToolbarSearchScanClick,
                onToolbarLayoutDataChange = onToolbarLayoutDataChange,
                onSectionAllClick = onSectionAllClick,
                onBannerClick = onBannerClick,
                onVisibleBannersChange = onVisibleBannersChange,
                onBoxButtonClick = onBoxButtonClick,
                onBoxPromotionViewed = onBoxPromotionViewed,
                onGroupClick = onGroupClick,
                onHotShotClick = onHotShotClick,
                onLastOrderClick = onLastOrderClick,
                onLastOrderStatusButtonClick = onLastOrderStatusButtonClick,
                onLastOrderAllOrdersClick = onLastOrderAllOrdersClick,
                onMovieClick = onMovieClick,
                onNewsClick = onNewsClick,
                onProductClick = onProductClick,
                onVisibleProductsChange = onVisibleProductsChange,
            )
        }
    }

    // Drawn after the list so it overlays it; nothing is drawn when the state holds no banner
    // data.
    if (headerData != null) {
        HighVisibilitySectionBanner(
            headerData,
            onHighVisibilityBannerClick,
            onHighVisibilityBannerLayoutDataChange,
        )
    }

    // refreshing is uiState.loading, passed in as showBanner; scale = true makes the indicator
    // grow and shrink with the pull.
    PullRefreshIndicator(
        refreshing = showBanner,
        state = pullRefreshState,
        modifier = Modifier.align(alignment = Alignment.TopCenter),
        scale = true
    )
}
