/*
 * Renders the product detail page in Compose. It shows a scrolling list of product sections, a
 * toolbar that fades in, a floating action bar and chat button that slide with scroll state,
 * several dialogs, and an optional web page overlay. ProductScreen reads all of its data from
 * ProductScreenState and sends user actions to ProductEventListener, while ProductItem picks the
 * section composable for each list element by its type. One-off effects arrive as uiState.command,
 * run inside HandleCommand's LaunchedEffect, and are acknowledged through onCommandHandled. Dialog
 * flags and the WebView live in local remembered state, and scroll position is reported back to
 * the listener so it can update the fullscreen and chat-anchor state.
 */
package pl.velvirix.feature.product

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.velvirix.ui.feature.chat.ChatActivity
import coil3.compose.AsyncImage
import kotlin.math.roundToInt
import pl.velvirix.feature.product.common.composables.AddCommentSection
import pl.velvirix.feature.product.common.composables.AddCommentItem
import pl.velvirix.feature.product.common.composables.BreadcrumbsItem
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitDialog
import pl.velvirix.feature.product.common.composables.Buybox
import pl.velvirix.feature.product.common.composables.BuyboxItem
import pl.velvirix.feature.product.common.composables.ProductAvailability2
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ChargerInfo
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.EnergyLabelItem
import pl.velvirix.feature.product.common.composables.ProductActionButtons
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductBanners
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.Breadcrumbs
import pl.velvirix.feature.product.common.composables.ProductComments
import pl.velvirix.feature.product.common.composables.ProductCommentsItem
import pl.velvirix.feature.product.common.composables.ProductDescription
import pl.velvirix.feature.product.common.composables.ProductDescriptionItem
import pl.velvirix.feature.product.common.composables.ProductDefaultSkeleton
import pl.velvirix.feature.product.common.composables.ProductDetailsSkeletonItem
import pl.velvirix.feature.product.common.composables.ProductHeader
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.common.composables.ProductHeaderSkeleton
import pl.velvirix.feature.product.common.composables.ProductHeaderSkeletonItem
import pl.velvirix.feature.product.common.composables.ProductInfoMessage
import pl.velvirix.feature.product.common.composables.ProductInfoMessageItem
import pl.velvirix.feature.product.common.composables.ProductRecommendations
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.common.composables.ProductOptionSkeleton
import pl.velvirix.feature.product.common.composables.ProductSectionSkeletonItem
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummary
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummaryItem
import pl.velvirix.feature.product.common.composables.ProductAlternativeVariants
import pl.velvirix.feature.product.common.composables.ProductAlternativeVariantsItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswers
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.feature.product.common.composables.TradeIn
import pl.velvirix.feature.product.common.composables.TradeInItem
import pl.velvirix.feature.product.energy_label.EnergyLabelDialog
import ui.product.ProductMaxBuyCountType
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_composables.RatingData
import pl.velvirix.lib_composables.RatingSummary
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_ui_common.comparator.ProductAddedToComparatorDialog
import pl.velvirix.lib_ui_common.comparator.ProductAlreadyInComparatorDialog
import pl.velvirix.lib_ui_common.comparator.ComparatorFullDialog
import pl.velvirix.lib_ui_common.login.LoginDialog
import pl.velvirix.lib_ui_common.model.ProductInComparator
import pl.velvirix.lib_ui_common.model.ProductOnShoppingList
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.widget.ChatFabView
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDBreadcrumbs
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbarHost
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.common.resourceSource
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.imageFrame
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.intPxToDp
import rating.ProductRatingItem
import app.web.DefaultPosterChromeClient
import app.web.WebEventClient
import app.web.WebEventHandler

/**
 * Name under which ProductWebEventBridge is registered on the WebView in createWebView; page
 * scripts reach the bridge through this global name, so changing it breaks the page-to-app
 * messages that flip the overlay to its loaded state.
 */
private const val JAVASCRIPT_INTERFACE_NAME = "recommerce"

/**
 * Appended verbatim to the end of the trade-in URL when the system is in dark theme; it starts
 * with an ampersand, so it joins whatever query string the URL already has.
 */
private const val DARK_MODE_QUERY = "&dark_mode=1"

/**
 * Query parameter that shouldOverrideUrl checks for and appends with the value "true" on every
 * http or https navigation inside the WebView.
 */
private const val WITHOUT_HEADER_FOOTER_PARAM = "withoutHeaderAndFooter"

/**
 * Top bar for the product page. When isScrolled is false, only the back and share buttons show, in
 * the Glass style over the header. When it is true, they switch to Invisible and a row with the
 * thumbnail, name and price fades in. The alpha passed by the caller is applied to the image, both
 * texts and the divider, so they follow the toolbar background's own fade rather than the
 * AnimatedVisibility timing alone.
 */
@Composable
private fun ProductToolbar(
    onBackClick: () -> Unit,
    onShareClick: () -> Unit,
    isScrolled: Boolean,
    productImage: String,
    productName: String,
    productPrice: String,
    showShare: Boolean,
    alpha: Float,
    showDivider: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One painter serves as both placeholder and error image, so a failed or still-loading
            // thumbnail looks the same as one that is loading.
            val placeholder = painterResource(R.drawable.product_image_placeholder)
            // The back button is always shown. Only its variant changes, so it stays tappable in
            // both states.
            XDIconButton(
                onClick = onBackClick,
                modifier = Modifier.testTag("btn_back"),
                variant = if (isScrolled) XDIconButton.Variant.Invisible else XDIconButton.Variant.Glass,
                palette = XDTheme.palettes.neutral,
                iconName = XDResources.Icon.ArrowLeft24,
                accessibilityLabel = stringResource(R.string.content_description_back)
            )
            XDSpacer(4.dp)
            Row(modifier = Modifier.weight(1f)) {
                // The weighted Row keeps its width even while this content is hidden, so the share
                // button stays pinned to the end edge in both states.
                AnimatedVisibility(
                    visible = isScrolled,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = productImage,
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp, 40.dp)
                                .imageFrame()
                                .alpha(alpha),
                            placeholder = placeholder,
                            error = placeholder
                        )
                        XDSpacer(8.dp)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = productName,
                                modifier = Modifier.alpha(alpha),
                                color = XDTheme.colors.textPrimary,
                                fontWeight = FontWeight.Bold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = XDTheme.typography.bodyMedium
                            )
                            XDSpacer(2.dp)
                            Text(
                                text = productPrice,
                                modifier = Modifier.alpha(alpha),
                                color = XDTheme.colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = XDTheme.typography.bodySmall
                            )
                        }
                    }
                }
            }
            // Share is shown only when the state allows it. Unlike the back button, it has no test
            // tag or accessibility label here.
            if (showShare) {
                XDSpacer(4.dp)
                XDIconButton(
                    onClick = onShareClick,
                    variant = if (isScrolled) XDIconButton.Variant.Invisible else XDIconButton.Variant.Glass,
                    palette = XDTheme.palettes.neutral,
                    iconName = XDResources.Icon.Share24,
                )
            }
        }
        // ProductScreen passes the dark-theme flag here, so the divider stands in for the toolbar
        // shadow, which is drawn only in light theme.
        if (showDivider) {
            XDDivider(modifier = Modifier.alpha(alpha))
        }
    }
}

/**
 * Design-time preview of the scrolled toolbar with full alpha, the share button and the divider
 * all visible.
 */
@XDPreviews
@Composable
private fun ProductToolbarPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        ProductToolbar(
            onBackClick = {},
            onShareClick = {},
            isScrolled = true,
            productImage = "",
            productName = "productName",
            productPrice = "productPrice",
            showShare = true,
            alpha = 1f,
            showDivider = true
        )
    }
}

/**
 * Hosts the platform ChatFabView inside Compose. The click listener and elevation are set only in
 * the factory, which runs when the view is created. There is no update block, so a new
 * onChatFabClick lambda passed on recomposition is not re-attached to an existing view.
 */
@Composable
private fun ChatFab(
    onChatFabClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // View.elevation is in pixels, so the theme shadow value is converted before it is captured by
    // the factory.
    val fabElevation = XDThemeValues.shadow.shadow_04.dpToComposePx()
    AndroidView(
        factory = { context ->
            ChatFabView(context).apply {
                setOnClickListener { onChatFabClick() }
                elevation = fabElevation
            }
        },
        modifier = modifier
    )
}

/**
 * Bottom bar holding the main action button plus the comparator and shopping-list icon buttons.
 * The main button's label, palette, icon position and accessibility text come from
 * getMainActionUiData. Clicks pass the current mainAction back, so the listener learns which
 * action was shown when the user tapped.
 */
@Composable
private fun FloatingBar(
    onMainActionClick: (ProductMainAction) -> Unit,
    onCompareClick: () -> Unit,
    onShoppingListClick: () -> Unit,
    mainAction: ProductMainAction,
    isLoading: Boolean,
    comparator: ProductInComparator,
    onShoppingList: ProductOnShoppingList,
    modifier: Modifier = Modifier
) {
    // Unavailable has an icon only so that this when stays exhaustive. The comparator button is
    // hidden in that case, so the icon never shows.
    val comparatorIcon = when (comparator) {
        ProductInComparator.No -> XDResources.Icon.Scales24
        ProductInComparator.Yes -> XDResources.Icon.ScalesSolid24
        ProductInComparator.Unavailable -> XDResources.Icon.ScalesSolid24
    }

    // Hides the comparator button only for Unavailable. No and Yes both show it, differing only in
    // the outline or solid icon.
    val shouldComparatorBeVisible = when (comparator) {
        ProductInComparator.No -> true
        ProductInComparator.Yes -> true
        ProductInComparator.Unavailable -> false
    }

    // The accessibility text is resolved outside the semantics block because stringResource is
    // composable and cannot be called inside that lambda.
    val mainActionData = mainAction.getMainActionUiData()
    val accessibilityLabel = stringResource(mainActionData.accessibilityLabelRes)

    // SINGLE and MULTIPLE both map to the solid heart, so the icon shows only whether the product
    // is on any list, not how many.
    val onShoppingListIcon = when (onShoppingList) {
        ProductOnShoppingList.NO -> XDResources.Icon.Heart24
        ProductOnShoppingList.SINGLE -> XDResources.Icon.HeartSolid24
        ProductOnShoppingList.MULTIPLE -> XDResources.Icon.HeartSolid24
    }

    val shape = RoundedCornerShape(XDTheme.radius.large)
    // Shadow is applied before background so it follows the rounded shape behind the surface.
    // Padding comes last so the surface colour also fills the padded area, leaving 8 dp on the
    // left and 12 dp on the right around the buttons.
    Row(
        modifier = modifier
            .shadow(XDThemeValues.shadow.shadow_02, shape)
            .background(XDTheme.colors.surface, shape)
            .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The main action gets all leftover width through the weighted Box. Its icon is always
            // BasketAdd32, and the palette's icon position decides whether the icon shows. The
            // semantics contentDescription replaces the visible label for screen readers.
            XDButton(
                text = stringResource(mainActionData.mainActionLabelRes),
                onClick = { onMainActionClick(mainAction) },
                modifier = Modifier.fillMaxWidth().semantics { contentDescription = accessibilityLabel },
                palette = mainActionData.mainActionPalette,
                iconPosition = mainActionData.mainActionIconPosition,
                icon = XDResources.Icon.BasketAdd32,
                isLoading = isLoading
            )
        }
        if (shouldComparatorBeVisible) {
            XDSpacer(8.dp)
            XDIconButton(
                onClick = onCompareClick,
                variant = XDIconButton.Variant.Invisible,
                palette = XDTheme.palettes.neutral,
                iconName = comparatorIcon,
            )
        }
        XDSpacer(8.dp)
        XDIconButton(
            onClick = onShoppingListClick,
            variant = XDIconButton.Variant.Invisible,
            palette = XDTheme.palettes.neutral,
            iconName = onShoppingListIcon,
        )
    }
}

@XDPreviews
@Composable
private fun FloatingBarPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        FloatingBar(
            onMainActionClick = {},
            onCompareClick = {},
            onShoppingListClick = {},
            mainAction = ProductMainAction.ADD_TO_BASKET,
            isLoading = false,
            comparator = ProductInComparator.Yes,
            onShoppingList = ProductOnShoppingList.MULTIPLE,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Root of the product page. It reads ProductScreenState, renders the list, toolbar, floating bar,
 * chat button, snackbar, dialogs and web overlay, and reports scroll and lifecycle changes to the
 * listener. Dialogs and the WebView are driven by local remembered state that HandleCommand sets.
 * The listener receives onCommandHandled after each command, so the state can clear it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ProductScreen(
    uiState: ProductScreenState,
    listener: ProductEventListener
) {
    val context = LocalContext.current
    val lazyListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }
    // Wrapping the index in derivedStateOf makes readers recompose only when the first visible
    // item changes, not on every scroll pixel.
    val firstVisibleItemIndex by remember { derivedStateOf { lazyListState.firstVisibleItemIndex } }
    // Measured height of the floating bar in pixels, including its outer padding. It is 0 until
    // the first onSizeChanged, so before that the list padding and the FAB lift leave no room for
    // the bar.
    var floatingBarHeight by remember { mutableIntStateOf(0) }
    val chatFabSize = 56.dp
    val density = LocalDensity.current
    // Dp sizes are converted to whole pixels here so the padding sum, the FAB lift and the chat
    // anchor are all computed in the same integer pixel space.
    val chatFabSizePx = with(density) { chatFabSize.roundToPx() }
    val chatFabHalfSizePx = chatFabSizePx / 2
    val chatFabMargin = 12.dp
    val chatFabMarginPx = with(density) { chatFabMargin.roundToPx() }
    val chatFabSpacingPx = with(density) { 4.dp.roundToPx() }
    // Space the list keeps free at the bottom for the floating bar and the chat button
    val listBottomPadding by remember {
        // Example at density 2.0 with a 200 px bar: FAB 112 px, margin 24 px and spacing 8 px give
        // 200 + 112 + 24 + 8 = 344 px of bottom padding. It updates whenever floatingBarHeight
        // changes.
        derivedStateOf { floatingBarHeight + chatFabSizePx + chatFabMarginPx + chatFabSpacingPx }
    }
    val items = uiState.items
    var showLoginDialog by remember { mutableStateOf(false) }
    var showAddedToComparatorDialog by remember { mutableStateOf(false) }
    var showComparatorFullDialog by remember { mutableStateOf(false) }
    var showComparatorCategoryDialog by remember { mutableStateOf(false) }
    // These hold the command object itself rather than a flag. A non-null value shows the dialog
    // and supplies its data, and the dialog's dismiss lambda sets it back to null.
    var buyCountLimitCommand by remember { mutableStateOf<ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog?>(null) }
    var energyLabelCommand by remember { mutableStateOf<ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog?>(null) }
    // FAB position in root coordinates, filled by onGloballyPositioned and read by HandleCommand
    // when opening chat. It stays null until the FAB has been laid out at least once.
    var chatFabPosition by remember { mutableStateOf<Offset?>(null) }
    // Root bounds of the content Box, used to compute the chat anchor Y coordinate once isScrolled
    // changes.
    var contentBounds by remember { mutableStateOf<Rect?>(null) }
    val isScrolled = uiState.productWidgetsVisible
    // Runs from 1 (bar pushed fully below the screen) to 0 (bar in place) over 300 ms when
    // isScrolled turns true, and back when it turns false. The bar and the chat button both scale
    // their offsets by this fraction, so they move in step.
    val floatingBarOffset by animateFloatAsState(
        targetValue = if (isScrolled) 0f else 1f,
        animationSpec = tween(300, easing = LinearEasing),
        label = "FloatingBarYOffsetAnimation"
    )
    val toolbarColor = XDTheme.colors.surface
    val backgroundColor = XDTheme.colors.background
    val statusBarsPadding = WindowInsets.statusBars.asPaddingValues()
    // The one WebView instance for the trade-in overlay. A non-null value shows the overlay and
    // removes the top bar. onClose removes it from its parent, destroys it and sets it back to
    // null.
    var webView by remember { mutableStateOf<WebView?>(null) }
    var isWebViewLoaded by remember { mutableStateOf(false) }
    val isDarkTheme = isSystemInDarkTheme()

    Scaffold(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxSize(),
        topBar = {
            val toolbarData = uiState.productToolbarState
            val alpha by animateFloatAsState(
                targetValue = if (isScrolled) 1f else 0f,
                animationSpec = tween(300, easing = LinearEasing),
                label = "ProductWidgetsAlphaAnimation"
            )
            val darkTheme = isSystemInDarkTheme()
            val shadowModifier = if (!darkTheme && isScrolled) {
                // Because this animation exists only inside the light-theme scrolled branch, its
                // state starts fresh each time the branch is entered. The shadow rises to
                // shadow_04 over 200 ms only once the toolbar alpha has reached exactly 1, and it
                // drops to 0 with no animation.
                val elevation by animateDpAsState(
                    targetValue = if (alpha == 1f) XDThemeValues.shadow.shadow_04 else 0.dp,
                    animationSpec = tween(if (alpha == 1f) 200 else 0, easing = LinearEasing),
                    label = "ShadowElevationAnimation"
                )
                Modifier.shadow(elevation)
            } else {
                Modifier
            }
            if (webView == null) {
                // The toolbar is left out while the web overlay is open. Its background uses the
                // surface colour at the animated alpha, so it is transparent over the header until
                // isScrolled turns true. The status bar inset becomes top padding so the content
                // clears the system bar.
                ProductToolbar(
                    onBackClick = listener::onBackClick,
                    onShareClick = listener::onShareClick,
                    isScrolled = isScrolled,
                    productImage = toolbarData?.photoUrl.orEmpty(),
                    productName = toolbarData?.name.orEmpty(),
                    productPrice = toolbarData?.price?.resolve(context).orEmpty(),
                    showShare = uiState.showShareAction,
                    alpha = alpha,
                    showDivider = darkTheme,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(shadowModifier)
                        .background(toolbarColor.copy(alpha = alpha))
                        .padding(top = statusBarsPadding.calculateTopPadding())
                )
            }
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        // The top padding is forced to 0 so the list draws under the toolbar. To compensate,
        // header items get the Scaffold's top padding inside their own background, via
        // ProductItem. Its measured bounds feed the chat anchor calculation.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    PaddingValues(
                        start = paddingValues.calculateStartPadding(layoutDirection),
                        top = 0.dp,
                        end = paddingValues.calculateEndPadding(layoutDirection),
                        bottom = paddingValues.calculateBottomPadding()
                    )
                )
                .onGloballyPositioned { contentBounds = it.boundsInRoot() }
        ) {
            // Bottom content padding is listBottomPadding converted back to dp, so the last item
            // can scroll clear of both the floating bar and the chat button. The state can turn
            // user scrolling off.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = PaddingValues(bottom = listBottomPadding.intPxToDp()),
                userScrollEnabled = uiState.isScrollEnabled
            ) {
                // Each element is dispatched by its runtime type in ProductItem. Scaffold padding
                // and colours are passed along so header items can pad under the toolbar and
                // breadcrumbs can match the background.
                items(items) { item ->
                    ProductItem(item, listener, paddingValues, toolbarColor, backgroundColor)
                }
            }
            // The chat button sits bottom-end. Its offset lifts it by floatingBarHeight × (1 −
            // floatingBarOffset): 0 when the bar is hidden, and the full bar height once the bar
            // has slid in. With a 200 px bar halfway through the animation, it is raised by 100
            // px. Its root position is recorded after the offset, so the stored position includes
            // that lift.
            AnimatedVisibility(
                visible = uiState.showChatFab,
                modifier = Modifier.align(Alignment.BottomEnd),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ChatFab(
                    onChatFabClick = listener::onChatClick,
                    modifier = Modifier
                        .padding(end = chatFabMargin)
                        .size(chatFabSize)
                        .offset { IntOffset(0, -(floatingBarHeight * (1f - floatingBarOffset)).roundToInt()) }
                        .onGloballyPositioned { chatFabPosition = it.positionInRoot() }
                )
            }
            val floatingBarData = uiState.productActionsState
            // The offset pushes the bar down by floatingBarHeight × floatingBarOffset, so at
            // offset 1 it sits just below the screen. onSizeChanged comes before the padding, so
            // the height it records includes the 16 dp bottom padding. The offset, placed earlier,
            // does not change the measured size.
            FloatingBar(
                onMainActionClick = listener::onMainActionClick,
                onCompareClick = listener::onCompareActionClick,
                onShoppingListClick = listener::onShoppingListActionClick,
                mainAction = floatingBarData.mainAction,
                isLoading = floatingBarData.mainActionLoading,
                comparator = floatingBarData.inComparator,
                onShoppingList = floatingBarData.onShoppingList,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .offset { IntOffset(0, (floatingBarHeight * floatingBarOffset).roundToInt()) }
                    .onSizeChanged { floatingBarHeight = it.height }
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            )
            // Dismissing the snackbar both closes the current one and reports a snackbar action to
            // the listener, so swipe-dismiss and action taps reach the same handler.
            XDSnackbarHost(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    snackbarHostState.currentSnackbarData?.dismiss()
                    listener.onSnackbarActionClick()
                }
            )
            // Hands the state's message to HandleMessage with the snackbar host. The listener's
            // onMessageShown is the callback HandleMessage is given.
            HandleMessage(uiState.uiMessage, snackbarHostState) { listener.onMessageShown() }
            // Each comparator and login dialog is shown while its local flag is true;
            // HandleCommand sets the flag to true. The first lambda clears the flag, the last
            // lambda is an empty no-op, and the remaining ones forward to listener methods.
            if (showLoginDialog) {
                LoginDialog(
                    { showLoginDialog = false },
                    listener::onLoginClick,
                    {}
                )
            }
            if (showAddedToComparatorDialog) {
                ProductAddedToComparatorDialog(
                    { showAddedToComparatorDialog = false },
                    listener::onGoToComparatorClick,
                    {}
                )
            }
            if (showComparatorFullDialog) {
                ComparatorFullDialog(
                    { showComparatorFullDialog = false },
                    listener::onClearComparatorClick,
                    listener::onGoToComparatorClick,
                    {}
                )
            }
            if (showComparatorCategoryDialog) {
                ProductAlreadyInComparatorDialog(
                    { showComparatorCategoryDialog = false },
                    listener::onReplaceInComparatorClick,
                    listener::onGoToComparatorClick,
                    {}
                )
            }
            // The buy-limit dialog receives the limit type and count from the stored command.
            // Besides its confirm and go-to-basket listener callbacks, it clears the stored
            // command to close itself.
            buyCountLimitCommand?.let { command ->
                ProductBuyCountLimitDialog(
                    command.limitType,
                    command.buyCountLimit,
                    { buyCountLimitCommand = null },
                    listener::onBuyCountLimitConfirmClick,
                    listener::onGoToBasketClick
                )
            }
            energyLabelCommand?.let { command ->
                EnergyLabelDialog(command.energyLabelIconUrl, { energyLabelCommand = null })
            }
        }
        // Emitted after the content Box inside the Scaffold body, so the overlay draws on top of
        // the page. Closing detaches the WebView from its Compose host before destroying it, then
        // resets both the instance and the loaded flag. This also brings the toolbar back.
        WebViewOverlay(
            webView = webView,
            onClose = {
                webView?.let {
                    (it.parent as? ViewGroup)?.removeView(it)
                    // The view is removed from its parent first, so a destroyed WebView is never
                    // left attached to the hierarchy.
                    it.destroy()
                }
                webView = null
                isWebViewLoaded = false
            },
            isLoaded = isWebViewLoaded
        )
        // Runs only while the state holds a command. HandleCommand keys its effect on the command
        // value, so an identical command kept in state is not executed twice. Dialog and WebView
        // callbacks write into the local state above.
        uiState.command?.let { command ->
            HandleCommand(
                command = command,
                onShowLoginDialog = { showLoginDialog = it },
                onShowAddedToComparatorDialog = { showAddedToComparatorDialog = it },
                onShowComparatorFullDialog = { showComparatorFullDialog = it },
                onShowComparatorCategoryDialog = { showComparatorCategoryDialog = it },
                onShowBuyCountLimit = { buyCountLimitCommand = it },
                onShowEnergyLabel = { energyLabelCommand = it },
                onOpenWebView = { url ->
                    isWebViewLoaded = false
                    webView = createWebView(
                        context = context,
                        url = url,
                        onMessage = { isWebViewLoaded = true },
                        onError = { _, _ -> listener.onWebViewError() }
                    ).apply {
                        // Any message from the page bridge marks the overlay as loaded, which
                        // swaps the spinner for the page. Load errors go to the listener without
                        // their URL or error details. In dark theme the dark-mode query is
                        // appended before loading.
                        loadUrl(if (isDarkTheme) url + DARK_MODE_QUERY else url)
                    }
                },
                chatFabPosition = chatFabPosition,
                onDone = listener::onCommandHandled,
                onChatOpened = listener::onChatOpened
            )
        }
        LaunchedEffect(firstVisibleItemIndex, items) {
            // getOrNull gives null when the index is past the end of the list. For fullscreen,
            // with action buttons at index 1, a first visible index of 2 gives 1 in 0 until 2,
            // which is true. An index of 1 gives false.
            listener.onFirstVisibleItemChanged(items.getOrNull(firstVisibleItemIndex))
            // The floating bar and toolbar show once the action buttons item has scrolled above the
            // first visible item; no such item (-1) keeps them hidden.
            listener.onFullscreenChanged(items.indexOfFirst { it is ProductActionButtonsItem } in 0 until firstVisibleItemIndex)
        }
        // Reports the chat anchor only when isScrolled changes, and skips it while contentBounds
        // is still null. Example: bottom 2000 px, bar 200 px, margin 24 px, half FAB 56 px gives
        // 2000 − 200 − 24 − 56 = 1720 px, the FAB's vertical centre above the bar.
        LaunchedEffect(isScrolled) {
            contentBounds?.let { bounds ->
                listener.onChatFabAnchorChanged(
                    isScrolled,
                    bounds.bottom - floatingBarHeight - chatFabMarginPx - chatFabHalfSizePx
                )
            }
        }
    }
    // Ties the listener's onStart and onStop to ComposableLifecycle for as long as the screen is
    // in composition.
    ComposableLifecycle(
        onStart = listener::onStart,
        onStop = listener::onStop
    )
}

/**
 * Preview of a fully loaded page built from sample items passed positionally, with a listener that
 * does nothing.
 */
@XDPreviews
@Composable
private fun ProductScreenPreview() {
    val header = ProductHeaderItem(
        "Apple MacBook Pro i9 2,4GHz/64/ 2TB/R5600M Space Gray",
        "11 299,00 zł".toDeferrableString(),
        "11 399,00 zł".toDeferrableString(),
        "- cena bez kodu".toDeferrableString(),
        "11 329,00 zł - najniższa cena z 30 dni przed obniżką".toDeferrableString(),
        emptyList(),
        3.5,
        3,
        "Promocja".toDeferrableString(),
        null,
        null,
        ProductHeaderItem.SaveData("Oszczędź".toDeferrableString(), "100 zł".toDeferrableString()),
        false,
        EnergyLabelItem(R.drawable.energy_label_preview.resourceSource(), null),
        listOf(
            PromotionBadgeItem(0, "Raty 0%", "", XDResources.Icon.Tag24, true, true),
            PromotionBadgeItem(0, "Zarób na starym", "", isHeroBadge = false, shouldAnimate = false),
            PromotionBadgeItem(0, "Zarób na starym", "", isHeroBadge = false, shouldAnimate = false)
        )
    )
    val actionButtons = ProductActionButtonsItem(
        ProductInComparator.No,
        ProductMainAction.ADD_TO_BASKET,
        false,
        ProductMaxBuyCountType.Default(1337),
        ProductOnShoppingList.SINGLE,
        ProductActionButtonsItem.RentActionData("14 złociszy/1 czas Plancka".toDeferrableString())
    )
    val buybox = BuyboxItem(
        listOf(
            BuyboxSectionItem(ProductAvailability2.Available(false)),
            BuyboxSectionItem(ProductAvailability2.FreeShipment),
            BuyboxSectionItem(ProductAvailability2.SameDayDelivery),
            BuyboxSectionItem(
                ProductAvailability2.ProductAvailable(
                    listOf(
                        ProductAvailability2.Generic.Text(
                            "2 godz. 1 min. 37 sek.".toDeferrableString(),
                            XDResources.Color.Success800
                        )
                    ),
                    "buyInMessage"
                )
            ),
            BuyboxSectionItem(ProductAvailability2.FreeDepartmentShipment("freeInPostShipmentText"))
        )
    )
    val banners = ProductBannersItem(
        listOf(
            ProductBannersItem.ProductBanner(
                "Skorzystaj z wiosennej promocji",
                "i odbierz za darmo tablet HUAWEI MediaPad T3",
                null,
                0
            ),
            ProductBannersItem.ProductBanner(
                "Skorzystaj z wiosennej promocji",
                "i odbierz za darmo tablet HUAWEI MediaPad T3",
                null,
                0
            )
        ),
        true
    )
    val variants = ProductAlternativeVariantsItem(
        listOf(
            ProductVariantGroupItem(
                "Title",
                listOf(
                    ProductVariantItem(
                        "ProductVariant",
                        "1000 zł".toDeferrableString(),
                        XDProductVariant.Data.State.Selected,
                        "",
                        ""
                    ),
                    ProductVariantItem(
                        "ProductVariant",
                        "1000 zł".toDeferrableString(),
                        XDProductVariant.Data.State.Available,
                        "",
                        ""
                    )
                ),
                "Description"
            )
        )
    )
    val specification = ProductSpecificationSummaryItem(
        listOf(
            "Procesor: Intel Core i9-9880H",
            "Pamięć: 16 GB",
            "Grafika: AMD Radeon Pro 5500M",
            "Dysk: 1000 GB"
        ),
        true
    )
    val description = ProductDescriptionItem(
        "Oto najpotężniejszy notebook od Apple. Stworzony dla twórców. Ma niesamowity wyświetlacz Retina o przekątnej 16 cali, superszybki procesor, grafikę nowej generacji, najpojemniejszą baterię w historii MacBooka Pro, nową klawiaturę Magic Keyboard i olbrzymią pamięć masową."
    )
    val comments = ProductCommentsItem(
        listOf(
            ProductCommentsItem.Comment(
                3.0,
                "Ola. M | 05.08.2021, 23:45".toDeferrableString(),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                ""
            ),
            ProductCommentsItem.Comment(
                3.0,
                "Ola. M | 05.08.2021, 23:45".toDeferrableString(),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                ""
            ),
            ProductCommentsItem.Comment(
                3.0,
                "Ola. M | 05.08.2021, 23:45".toDeferrableString(),
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Maecenas pulvinar ante at mi interdum mollis. Aenean porta neque a pellentesque hendrerit. Donec quis urna non massa malesuada tincidunt at nec mauris.",
                ""
            )
        ),
        12,
        3.0
    )
    val recommendations = ProductRecommendationsItem(
        true,
        listOf(
            ProductRecommendationsItem.ProductData(null, "Pierwszy przedmiot", 11.11, true),
            ProductRecommendationsItem.ProductData(null, "Przedmiot nie pierwszy i nie ostatni", 22.22, false),
            ProductRecommendationsItem.ProductData(null, "Przedmiot na samym środku!", 33.33, true),
            ProductRecommendationsItem.ProductData(null, "Przedmiot bliżej końca niż początku", 44.44, true),
            ProductRecommendationsItem.ProductData(null, "Przedmiot ostatni, ale kiedyś będzie pierwszy", 55.55, true)
        )
    )
    val breadcrumbs = BreadcrumbsItem(
        listOf(
            XDBreadcrumbs.XDBreadcrumb("All Categories"),
            XDBreadcrumbs.XDBreadcrumb("Category 1"),
            XDBreadcrumbs.XDBreadcrumb("Category 2"),
            XDBreadcrumbs.XDBreadcrumb("Category 3"),
            XDBreadcrumbs.XDBreadcrumb("Category 4")
        )
    )
    ProductScreen(
        uiState = ProductScreenState.defaultState.copy(
            items = listOf(
                header,
                actionButtons,
                buybox,
                banners,
                variants,
                specification,
                description,
                comments,
                AddCommentItem,
                recommendations,
                breadcrumbs
            )
        ),
        listener = ProductEventListener.EmptyProductEventListener
    )
}

@XDPreviews
@Composable
private fun ProductScreenWithSkeletonsPreview() {
    // Preview of the loading layout: one header skeleton followed by section and details
    // skeletons, which ProductItem matches by equality.
    ProductScreen(
        uiState = ProductScreenState.defaultState.copy(
            items = listOf(
                ProductHeaderSkeletonItem(),
                ProductSectionSkeletonItem,
                ProductSectionSkeletonItem,
                ProductSectionSkeletonItem,
                ProductSectionSkeletonItem,
                ProductDetailsSkeletonItem,
                ProductDetailsSkeletonItem,
                ProductDetailsSkeletonItem,
                ProductDetailsSkeletonItem
            )
        ),
        listener = ProductEventListener.EmptyProductEventListener
    )
}

/**
 * Maps one list element to its section composable. Class types are matched with is, and the
 * singleton items (the two skeletons and AddCommentItem) are matched by equality. Any unmatched
 * element renders nothing. Most sections get a 24 dp spacer ahead of them, and the info message,
 * trade-in and charger items get 12 dp.
 */
@Composable
private fun ProductItem(
    item: Any,
    listener: ProductEventListener,
    contentPadding: PaddingValues,
    headerBackgroundColor: Color,
    backgroundColor: Color
) {
    val shape = RoundedCornerShape(
        bottomEnd = XDTheme.radius.medium,
        bottomStart = XDTheme.radius.medium
    )
    // Header and header skeleton share a background with rounded bottom corners in the toolbar
    // colour. Their top padding equals the Scaffold top padding, so their content starts below the
    // toolbar that overlaps them.
    when (item) {
        is ProductHeaderSkeletonItem -> ProductHeaderSkeleton(
            Modifier
                .fillMaxWidth()
                .background(headerBackgroundColor, shape)
                .padding(top = contentPadding.calculateTopPadding()),
            item
        )

        // The two skeleton singletons are compared by value here rather than type-checked, so only
        // those exact instances match.
        ProductSectionSkeletonItem -> ProductOptionSkeleton(Modifier.fillMaxWidth())

        ProductDetailsSkeletonItem -> ProductDefaultSkeleton(Modifier.fillMaxWidth())

        is ProductHeaderItem -> ProductHeader(
            item,
            Modifier
                .fillMaxWidth()
                .background(headerBackgroundColor, shape)
                .padding(top = contentPadding.calculateTopPadding()),
            listener::onProductNameClick,
            listener::onProductPhotoClick,
            listener::onProductRatingBarClick,
            listener::onProductPromotionInfoClick,
            listener::onPromotionBadgeClick,
            listener::onEnergyLabelIconClicked,
            listener::onEnergyLabelTextClicked
        )

        is ProductRatingItem -> {
            // Counts are formatted into the product_ratings_count and product_reviews_count
            // strings. The third summary field is passed as null.
            XDSpacer(24.dp)
            RatingSummary(
                RatingData.Summary(
                    item.rating,
                    stringResource(R.string.product_ratings_count, item.ratingsCount),
                    null,
                    stringResource(R.string.product_reviews_count, item.reviewsCount)
                ),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        is ProductActionButtonsItem -> {
            XDSpacer(24.dp)
            ProductActionButtons(
                item,
                listener::onBuyLimitActionClick,
                listener::onCompareActionClick,
                listener::onMainActionClick,
                listener::onShoppingListActionClick,
                listener::onRentActionClick
            )
        }

        is BuyboxItem -> {
            XDSpacer(24.dp)
            Buybox(
                item,
                listener::onBuyboxSectionClick,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }

        is ProductBannersItem -> {
            XDSpacer(24.dp)
            ProductBanners(
                item,
                listener::onBannerClick,
                listener::onShowAllPromotionsClick,
                listener::onVisibleBannersUpdate,
                Modifier.fillMaxWidth()
            )
        }

        is ProductAlternativeVariantsItem -> {
            XDSpacer(24.dp)
            ProductAlternativeVariants(
                item,
                listener::onProductShowMoreVariantsClick,
                listener::onProductVariantClick,
                listener::onProductVariantGroupTitleClick,
                listener::onShowAllAlternativeProductsClick
            )
        }

        is ProductSpecificationSummaryItem -> {
            XDSpacer(24.dp)
            ProductSpecificationSummary(item, listener::onSpecificationClick)
        }

        is ProductDescriptionItem -> {
            XDSpacer(24.dp)
            ProductDescription(item, listener::onDescriptionClick)
        }

        is ProductCommentsItem -> {
            XDSpacer(24.dp)
            ProductComments(
                item,
                listener::onCommentClick,
                listener::onSeeAllCommentsClick,
                Modifier.fillMaxWidth()
            )
        }

        is QuestionsAndAnswersItem -> {
            XDSpacer(24.dp)
            QuestionsAndAnswers(
                item,
                listener::onAskQuestionClick,
                listener::onQuestionClick,
                listener::onAnswerQuestionClick,
                listener::onSeeAllQuestionsClick
            )
        }

        is ProductRecommendationsItem -> {
            XDSpacer(24.dp)
            ProductRecommendations(
                item,
                listener::onRecommendationsProductClick,
                listener::onVisibleRecommendationsUpdate
            )
        }

        is BreadcrumbsItem -> {
            XDSpacer(24.dp)
            Breadcrumbs(item, listener::onBreadcrumbClick, backgroundColor)
        }

        // AddCommentItem is a singleton matched by equality. It carries no data, so only the click
        // callback is passed.
        AddCommentItem -> {
            XDSpacer(24.dp)
            AddCommentSection(listener::onAddCommentClick, Modifier.fillMaxWidth())
        }

        is ProductInfoMessageItem -> {
            XDSpacer(12.dp)
            // The lambda captures the item and passes it back, so the listener knows which info
            // message was tapped. The charger branch does the same.
            ProductInfoMessage(
                item,
                { listener.onInfoMessageClick(item) },
                Modifier.fillMaxWidth()
            )
        }

        is TradeInItem -> {
            XDSpacer(12.dp)
            TradeIn(item, Modifier.fillMaxWidth(), listener::onTradeInClick)
        }

        is ChargerInfoItem -> {
            XDSpacer(12.dp)
            ChargerInfo(
                item,
                { listener.onChargerInfoClick(item) },
                Modifier.fillMaxWidth()
            )
        }

        else -> Unit
    }
}

/**
 * Full-screen dimmed overlay holding the trade-in WebView in a sheet with rounded top corners, 48
 * dp below the top edge. It renders nothing when webView is null. Until isLoaded turns true, a
 * centred spinner shows instead of the page, and a close button stays above both.
 */
@Composable
private fun WebViewOverlay(webView: WebView?, onClose: () -> Unit, isLoaded: Boolean) {
    val shape = RoundedCornerShape(
        topStart = XDTheme.radius.large,
        topEnd = XDTheme.radius.large
    )
    if (webView != null) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(XDTheme.colors.overlay.copy(alpha = XDTheme.opacity.high.float))
        ) {
            XDSpacer(48.dp)
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(XDTheme.colors.background, shape)
                    .clip(shape)
            ) {
                // The WebView's host is created only while isLoaded is true. AnimatedVisibility
                // removes it after the fade-out, and the factory reuses the same WebView instance
                // next time.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isLoaded,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The factory returns the existing instance rather than building a new one. A
                    // View can have only one parent, which is why onClose removes it from its
                    // parent before destroying it.
                    AndroidView(
                        factory = { webView },
                        modifier = Modifier.fillMaxSize()
                    )
                }
                // The spinner area is sized to the Loader32 icon size and centred in the sheet. It
                // fades out as the page fades in.
                androidx.compose.animation.AnimatedVisibility(
                    visible = !isLoaded,
                    modifier = Modifier
                        .size(XDResources.Icon.Loader32.size.value.dp)
                        .align(Alignment.Center),
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    CircularProgressIndicator()
                }
                // Declared last in the Box, so it draws above both the page and the spinner and
                // stays reachable before loading finishes.
                XDIconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                    variant = XDIconButton.Variant.Glass,
                    palette = XDTheme.palettes.neutral,
                    iconName = XDResources.Icon.Exit24,
                )
            }
        }
    }
}

/**
 * Carries out one UI effect from the view model: it starts activities, writes to the clipboard,
 * sets dialog flags, or opens the web overlay. The chat intent factory defaults to ChatActivity's
 * companion and can be replaced. Each effect runs once per distinct command value, and onDone is
 * called after every branch, including ones that only set a flag.
 */
@Composable
private fun HandleCommand(
    command: ProductViewModel.ProductUiEffect,
    chatIntentFactory: ChatActivity.Companion = ChatActivity,
    onShowLoginDialog: (Boolean) -> Unit,
    onShowAddedToComparatorDialog: (Boolean) -> Unit,
    onShowComparatorFullDialog: (Boolean) -> Unit,
    onShowComparatorCategoryDialog: (Boolean) -> Unit,
    onShowBuyCountLimit: (ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog) -> Unit,
    onShowEnergyLabel: (ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog) -> Unit,
    onOpenWebView: (String) -> Unit,
    chatFabPosition: Offset?,
    onDone: () -> Unit,
    onChatOpened: (Int, Int) -> Unit
) {
    val context = LocalContext.current
    // LaunchedEffect restarts only when the command value changes. The body runs on the
    // composition's coroutine, which is on the main thread, so activities and the WebView are
    // created there.
    LaunchedEffect(command) {
    when (command) {
        is ProductViewModel.ProductUiEffect.OpenShareChooser -> {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, command.shareIntentSubject.resolve(context))
                putExtra(Intent.EXTRA_TEXT, command.shareIntentText)
            }

            // The chooser is started only if some activity can handle the plain-text share intent,
            // so a device with no share target does nothing instead of throwing. The subject is
            // resolved twice: once for the extra and once for the chooser title.
            val chooser = Intent.createChooser(shareIntent, command.shareIntentSubject.resolve(context))
            if (shareIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(chooser)
            }
        }

        is ProductViewModel.ProductUiEffect.ShowLoginDialog -> onShowLoginDialog(true)

        is ProductViewModel.ProductUiEffect.OpenChat -> {
            // The FAB's root position is truncated to whole pixels. Before the FAB has been laid
            // out it is null, and each coordinate then goes through intOrZero.
            val x = (chatFabPosition?.x?.toInt()).intOrZero()
            val y = (chatFabPosition?.y?.toInt()).intOrZero()
            val intent = chatIntentFactory.createIntent(context, x to y)
            // The listener is told the origin point before the chat activity starts. The same
            // coordinates are also packed into the intent.
            onChatOpened(x, y)
            context.startActivity(intent)
        }

        is ProductViewModel.ProductUiEffect.CopyToClipboard -> {
            // The clip label is resolved from a deferrable string, while the content is used as
            // given. setPrimaryClip replaces whatever was on the clipboard.
            val clipBoardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipBoardManager.setPrimaryClip(
                ClipData.newPlainText(
                    command.clipDataLabel.resolve(context),
                    command.clipDataContent
                )
            )
        }

        is ProductViewModel.ProductUiEffect.ShowProductAddedToComparatorDialog -> onShowAddedToComparatorDialog(true)

        is ProductViewModel.ProductUiEffect.ShowComparatorFullDialog -> onShowComparatorFullDialog(true)

        is ProductViewModel.ProductUiEffect.ShowProductAlreadyInComparatorDialog -> onShowComparatorCategoryDialog(true)

        is ProductViewModel.ProductUiEffect.OpenPdf -> {
            // The URL is opened with a generic view intent, so the system chooses the app that
            // displays it.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(command.url)
            }

            context.startActivity(intent)
        }

        is ProductViewModel.ProductUiEffect.ShowProductBuyCountLimitDialog -> onShowBuyCountLimit(command)

        is ProductViewModel.ProductUiEffect.ShowEnergyLabelDialog -> onShowEnergyLabel(command)

        is ProductViewModel.ProductUiEffect.InitializeTradeInWebView -> onOpenWebView(command.url)
    }
    // Called once the branch has finished. The state can then drop the command, which removes
    // HandleCommand from composition.
    onDone()
    }
}

/**
 * Turns each main action into its button's icon position, palette, label and accessibility text.
 * The when is an expression over the enum, so a new ProductMainAction value will not compile until
 * it gets a branch here.
 */
@Composable
private fun ProductMainAction.getMainActionUiData(): MainActionUiData {
    return when (this) {
        // Only adding to the basket uses the primary palette with the icon on the left. The other
        // actions are neutral with no icon and use their label string as the accessibility text
        // too.
        ProductMainAction.ADD_TO_BASKET -> MainActionUiData(
            mainActionIconPosition = XDButton.IconPosition.Left,
            mainActionPalette = XDTheme.palettes.primary,
            mainActionLabelRes = R.string.product_add_to_cart_big,
            accessibilityLabelRes = R.string.product_bold_label_should_be_bold
        )

        ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS -> MainActionUiData(
            mainActionIconPosition = XDButton.IconPosition.None,
            mainActionPalette = XDTheme.palettes.neutral,
            mainActionLabelRes = R.string.product_ask_for_similar_products,
            accessibilityLabelRes = R.string.product_ask_for_similar_products
        )

        ProductMainAction.CHECK_SIMILAR_PRODUCTS -> MainActionUiData(
            mainActionIconPosition = XDButton.IconPosition.None,
            mainActionPalette = XDTheme.palettes.neutral,
            mainActionLabelRes = R.string.product_check_similar_products,
            accessibilityLabelRes = R.string.product_check_similar_products
        )

        ProductMainAction.NOTIFY_ABOUT_AVAILABILITY -> MainActionUiData(
            mainActionIconPosition = XDButton.IconPosition.None,
            mainActionPalette = XDTheme.palettes.neutral,
            mainActionLabelRes = R.string.product_notify_about_availability,
            accessibilityLabelRes = R.string.product_notify_about_availability
        )

        ProductMainAction.SOLD_OUT -> MainActionUiData(
            mainActionIconPosition = XDButton.IconPosition.None,
            mainActionPalette = XDTheme.palettes.neutral,
            mainActionLabelRes = R.string.product_sold_out_short,
            accessibilityLabelRes = R.string.product_sold_out_short
        )
    }
}

/**
 * Builds a full-size WebView with JavaScript and DOM storage on and the event bridge attached. Its
 * navigation handler forces the header-and-footer flag onto web links. The url argument is not
 * loaded here; the caller loads it after creation, and page events and load errors come back
 * through the two callbacks.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun createWebView(
    context: Context,
    url: String,
    onMessage: (ProductWebEvent) -> Unit,
    onError: (String, WebResourceError) -> Unit
): WebView {
    return WebView(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // The bridge below and any scripts in the page need JavaScript. DOM storage lets pages
        // that use local storage work inside the overlay.
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.domStorageEnabled = true
        // Exposes ProductWebEventBridge to page scripts under the name held by
        // JAVASCRIPT_INTERFACE_NAME; the bridge calls onMessage with the events it receives.
        addJavascriptInterface(
            ProductWebEventBridge(onMessage),
            JAVASCRIPT_INTERFACE_NAME
        )

        webViewClient = WebEventClient(
            object : WebEventHandler {
                // Only http and https links are rewritten; any other scheme gets false. A link
                // already carrying withoutHeaderAndFooter=true also gets false, so the reloaded
                // URL passes through and the rewrite happens only once per navigation.
                override fun shouldOverrideUrl(url: String): Boolean {
                    val parsed = Uri.parse(url)
                    if (parsed.scheme == "http" || parsed.scheme == "https") {
                        val withoutHeaderFooter = parsed.getQueryParameter(
                            WITHOUT_HEADER_FOOTER_PARAM
                        )
                        // A link with query x=1 becomes x=1&withoutHeaderAndFooter=true and is
                        // loaded in its place. Returning true tells the client that this handler
                        // took over the navigation.
                        if (withoutHeaderFooter != "true") {
                            val urlWithoutHeaderFooter = parsed
                                .buildUpon()
                                .appendQueryParameter(WITHOUT_HEADER_FOOTER_PARAM, "true")
                                .build()
                            loadUrl(urlWithoutHeaderFooter.toString())
                            return true
                        }
                    }
                    return false
                }

                // Every load error is forwarded with its URL. ProductScreen's handler ignores both
                // arguments and only notifies the listener.
                override fun onReceivedError(url: String, error: WebResourceError) {
                    onError(url, error)
                }

                override fun onPageFinished(view: WebView, url: String) {}
            }
        )
        // The chrome client is set after the web view client; it handles the browser-side
        // callbacks that WebEventClient does not.
        webChromeClient = DefaultPosterChromeClient()
    }
}
