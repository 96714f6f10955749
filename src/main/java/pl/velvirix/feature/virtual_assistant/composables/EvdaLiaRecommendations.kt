/*
 * Renders the virtual assistant's recommendations screen as one vertically scrolling column: a
 * title block, one card per recommended product, then summary actions and the reset and close
 * buttons. EvdaLiaRecommendations matches each RecommendedProductDto with its product data, its
 * comparison membership and the number of shopping lists that hold it, and passes these to
 * EvdaLiaRecommendation, which draws the card. Each card keeps its own menu-open flag and the
 * window position and size of its overflow button, and EvdaLiaRecommendationPopupMenu reads these
 * to place its popup. The state is only read here, and every user action leaves through the
 * callbacks passed in.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import pl.velvirix.feature.virtual_assistant.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_service.model.ProductWithRelatedConfigurator
import pl.velvirix.lib_ui_common.OnList
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductRecommendationHeader
import pl.velvirix.lib_virtual_assistant_service.model.RecommendedProductRecommendationType
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.ProductCardDefaults
import pl.velvirix.ui.XDProduct
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.xdClickable
import app.display.PriceFormatter
import app.evdalia.state.EvdaLiaState

/**
 * Draws one recommendation card: an optional company badge and header text, an overflow button, a
 * product preview when productData is present, the sales arguments and a button that opens the
 * product. Every outgoing callback is wrapped in dto.id?.let, so for a recommendation without an
 * id the product button does nothing, and the menu actions only close the menu.
 */
@Composable
private fun EvdaLiaRecommendation(
    dto: RecommendedProductDto,
    productData: ProductWithRelatedConfigurator?,
    inComparison: Boolean,
    onList: OnList,
    onProductClick: (productId: String) -> Unit,
    onProductComparisonActionClick: (String) -> Unit,
    onProductShoppingListActionClick: (String, OnList) -> Unit
) {
    val context = LocalContext.current
    val color = XDThemeValues.color
    val palette = XDThemeValues.colorPalette.brand
    val typography = XDThemeValues.typography
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    val header = dto.recommendationHeader
    // Plain remember with no keys, so each card in the list has its own flag, kept across
    // recompositions until the card leaves the composition.
    val menuExpanded = remember { mutableStateOf(false) }
    // Both anchor values stay null until the overflow button's first layout pass; the popup treats
    // a missing value as having no anchor.
    val anchorOffset = remember { mutableStateOf<Offset?>(null) }
    val anchorSize = remember { mutableStateOf<IntSize?>(null) }
    // Company recommendations get a border, the info badge and a primary product button; every
    // other type gets a borderless card and a secondary button.
    val isCompanyRecommendation = dto.recommendationType == RecommendedProductRecommendationType.CompanyRecommendation
    // The else branch passes plain Modifier, so then() leaves the chain unchanged and only
    // background and clip apply.
    val cardModifier = Modifier
        .then(
            if (isCompanyRecommendation) {
                Modifier.border(
                    width = 1.dp,
                    color = color.border,
                    shape = shape
                )
            } else {
                Modifier
            }
        )
        .background(color.surface, shape)
        .clip(shape)

    Column(
        modifier = cardModifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text column all the width the icon button leaves, so a long
            // header wraps instead of pushing the button aside.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .weight(1f)
            ) {
                if (isCompanyRecommendation) {
                    XDInfoBadge(
                        label = stringResource(R.string.virtual_assistant_company_recommendation),
                        size = XDInfoBadge.Size.S,
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = XDInfoBadge.Palette.Info
                    )
                }

                // The 4 dp spacer sits inside this branch, so a card without a header has no gap
                // under the badge.
                if (header != null) {
                    XDSpacer(4.dp)
                    Text(
                        text = header.title,
                        color = color.text,
                        fontWeight = FontWeight.Bold,
                        style = typography.bodySmall
                    )
                    Text(
                        text = header.description,
                        color = color.textSecondary,
                        style = typography.bodySmall
                    )
                }
            }
            // Records the button's window position and size on every layout pass; opening the menu
            // only sets the flag, and the popup reads the recorded values.
            XDIconButton(
                onClick = { menuExpanded.value = true },
                modifier = Modifier
                    .onGloballyPositioned {
                        anchorOffset.value = it.positionInWindow()
                        anchorSize.value = it.size
                    }
                    .padding(top = 8.dp, end = 8.dp),
                variant = XDIconButton.Variant.Invisible,
                palette = palette,
                size = XDIconButton.Size.S,
                iconName = XDResources.Icon.MoreVertical20
            )
        }

        // Without product data the card shows only the header, the sales arguments and the product
        // button.
        if (productData != null) {
            val previousPrice = productData.previousPrice
            // Saving is price minus previousPrice, with true as the second formatter argument; for
            // example price 1999.0 and previousPrice 2499.0 give -500.0. It is computed even when
            // previousPrice is null (subtracting 0.0) but used only when previousPrice is set.
            val savePrice = PriceFormatter.formatPrice(
                productData.price - (productData.previousPrice ?: 0.0),
                true
            ).resolve(context)
            // The name is the producer name, a space, then the configurator name or else the
            // product name or an empty string, e.g. producer "Brand" and product "Model 5" with no
            // configurator name give "Brand Model 5". regularPrice and savePrice are filled only
            // when previousPrice exists, and the card itself is not clickable.
            XDProduct(
                data = ProductCardDefaults.ProductCardData(
                    photoUrl = productData.productPhotoUrl,
                    mark = null,
                    promotionBadges = emptyList<PromotionBadgeItem>(),
                    name = productData.producerName + " " + (productData.relatedProductsConfiguratorName ?: productData.productName.orEmpty()),
                    rate = productData.rateAverage,
                    rateCount = productData.rateCount,
                    features = emptyList(),
                    productQuantityText = null,
                    price = PriceFormatter.formatPrice(productData.price).resolve(context),
                    regularPrice = if (previousPrice != null) PriceFormatter.formatPrice(previousPrice).resolve(context) else null,
                    minPrice = null,
                    savePrice = if (productData.previousPrice != null) savePrice else null,
                    isProductClickable = false,
                ),
                // The card is shown for preview only, so its actions are ignored
                listener = ProductCardDefaults.defaultCallbacks
            )
        }
        // Each argument is followed by an 8 dp gap except the last; for five arguments gaps follow
        // indices 0 to 3. A null or empty list draws nothing.
        val salesArgument = dto.salesArguments
        if (salesArgument != null) {
            salesArgument.forEachIndexed { index, description ->
                EvdaLiaRecommendationSalesArgument(description = description)
                if (index != dto.salesArguments?.lastIndex) {
                    XDSpacer(8.dp)
                }
            }
        }
        XDSpacer(16.dp)
        // The button is shown whether or not product data exists and passes only the
        // recommendation id.
        XDButton(
            text = stringResource(R.string.virtual_assistant_product_button),
            onClick = { dto.id?.let { onProductClick.invoke(it) } },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            variant = if (isCompanyRecommendation) XDButton.Variant.Primary else XDButton.Variant.Secondary,
            palette = XDThemeValues.colorPalette.brand,
            size = XDButton.Size.M
        )
        XDSpacer(16.dp)

        // The popup is composed only while the flag is set; each menu action and the dismissal
        // clear the flag, and the two actions then call out with the id.
        if (menuExpanded.value) {
            EvdaLiaRecommendationPopupMenu(
                anchorOffset = anchorOffset.value,
                anchorSize = anchorSize.value,
                inComparison = inComparison,
                onList = onList,
                onComparisonClick = {
                    menuExpanded.value = false
                    dto.id?.let { onProductComparisonActionClick.invoke(it) }
                },
                onShoppingListClick = {
                    menuExpanded.value = false
                    dto.id?.let { onProductShoppingListActionClick.invoke(it, onList) }
                },
                onDismiss = { menuExpanded.value = false }
            )
        }
    }
}

/**
 * Shows the card's two-item overflow menu, placed from the window coordinates the card captured
 * rather than from the anchorBounds given to the position provider. Icons and labels mirror
 * current state: the filled heart and the on-list text for any OnList other than No, and the
 * filled scales and in-comparison text when inComparison is true.
 */
@Composable
private fun EvdaLiaRecommendationPopupMenu(
    anchorOffset: Offset?,
    anchorSize: IntSize?,
    inComparison: Boolean,
    onList: OnList,
    onComparisonClick: () -> Unit,
    onShoppingListClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Recomputed only when the anchor values change, and null when either is missing. toInt
    // truncates the float coordinates, e.g. x 312.7 becomes 312.
    val indicatorOffset by remember(anchorOffset, anchorSize) {
        derivedStateOf {
            if (anchorOffset != null && anchorSize != null) {
                PopupMenuCoordinates(
                    menuX = anchorOffset.x.toInt(),
                    menuY = anchorOffset.y.toInt(),
                    menuWidth = anchorSize.width,
                    menuHeight = anchorSize.height
                )
            } else {
                null
            }
        }
    }
    XDPopupMenu(
        positionProvider = object : PopupPositionProvider {
            // Right-aligns the popup with the button and puts its top at the button's bottom.
            // Example: button at x 300, y 100, size 48 by 48, popup 200 wide gives (300 - 200 +
            // 48, 100 + 48) = (148, 148).
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {
                val anchor = indicatorOffset
                // Right edge of the popup aligned with the anchor's right edge, placed just below the anchor
                return (if (anchor != null) {
                    IntOffset(
                        anchor.menuX - popupContentSize.width + anchor.menuWidth,
                        anchor.menuY + anchor.menuHeight
                    )
                } else {
                    // With no captured anchor the result is null, which orDefault resolves with
                    // IntOffset.Zero as the default.
                    null
                }).orDefault(IntOffset.Zero)
            }
        },
        onDismiss = onDismiss,
    ) {
        val color = XDThemeValues.color
        val typography = XDThemeValues.typography
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Tapping the row calls onShoppingListClick, which the card turns into closing the
            // menu and passing the id with the current OnList.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.surface)
                    .xdClickable(onShoppingListClick)
                    .padding(horizontal = 12.dp, vertical = 16.dp)
            ) {
                // Any OnList value other than No is shown as being on a list.
                XDIcon(
                    icon = if (onList != OnList.No) XDResources.Icon.HeartSolid24 else XDResources.Icon.Heart24
                )
                XDSpacer(12.dp)
                Text(
                    text = stringResource(
                        if (onList != OnList.No) {
                            R.string.virtual_assistant_menu_on_shopping_list
                        } else {
                            R.string.virtual_assistant_menu_not_on_shopping_list
                        }
                    ),
                    color = color.text,
                    style = typography.body
                )
            }
            // Tapping the row calls onComparisonClick, which closes the menu and passes only the
            // id; inComparison picks the icon and label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.surface)
                    .xdClickable(onComparisonClick)
                    .padding(horizontal = 12.dp, vertical = 16.dp)
            ) {
                XDIcon(
                    icon = if (inComparison) XDResources.Icon.ScalesSolid24 else XDResources.Icon.Scales24
                )
                XDSpacer(12.dp)
                Text(
                    text = stringResource(
                        if (inComparison) {
                            R.string.virtual_assistant_menu_in_comparison
                        } else {
                            R.string.virtual_assistant_menu_not_in_comparison
                        }
                    ),
                    color = color.text,
                    style = typography.body
                )
            }
        }
    }
}

/**
 * One sales argument line: a check icon and the text, both tinted with the success color and
 * centered vertically in the row.
 */
@Composable
private fun EvdaLiaRecommendationSalesArgument(description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        XDIcon(
            icon = XDResources.Icon.CheckTiny20,
            tint = XDThemeValues.color.success
        )
        XDSpacer(8.dp)
        Text(
            text = description,
            color = XDThemeValues.color.success,
            style = XDThemeValues.typography.bodySmall
        )
    }
}

/**
 * Builds the whole recommendations screen from the state. For each recommended product it finds
 * matching product data by id, checks whether the id is among comparatorProductIds, counts the
 * shopping lists holding an item with that id and converts that count with OnList.fromCount. Each
 * lookup is a linear scan, so the work grows with the products times the lists times their items.
 */
@Composable
public fun EvdaLiaRecommendations(
    state: EvdaLiaState.Recommendations,
    onProductClick: (productId: String) -> Unit,
    onProductComparisonActionClick: (String) -> Unit,
    onProductShoppingListActionClick: (String, OnList) -> Unit,
    onShowAllInComparison: () -> Unit,
    onSendEmailRecommendations: () -> Unit,
    onCloseRecommendations: () -> Unit,
    onResetAssistant: () -> Unit
) {
    // The whole screen, cards included, scrolls as a single column, so every card is composed at
    // once rather than lazily.
    val scrollState = rememberScrollState()
    val shape = RoundedCornerShape(XDThemeValues.radius.card)
    val color = XDThemeValues.color
    val typography = XDThemeValues.typography
    val palette = XDThemeValues.colorPalette.brand
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color.background)
            .verticalScroll(scrollState)
            .padding(horizontal = 24.dp)
    ) {
        XDSpacer(24.dp)
        EvdaLiaLogo()
        XDSpacer(8.dp)
        Text(
            text = stringResource(R.string.virtual_assistant_recommendations_title),
            color = color.text,
            fontWeight = FontWeight.Bold,
            style = typography.headline
        )
        Text(
            text = stringResource(R.string.virtual_assistant_recommendations_subtitle),
            color = color.textSecondary,
            style = typography.body
        )
        XDSpacer(12.dp)
        state.recommendedProducts.forEachIndexed { index, recommendedProduct ->
            val productData = state.productsData.find { it.productId == recommendedProduct.id }
            // inCart holds comparison membership, not a cart; it is passed as the card's
            // inComparison flag.
            val inCart = state.comparatorProductIds.contains(recommendedProduct.id)
            // Number of shopping lists that contain the recommended product
            val shoppingListsContain = state.shoppingLists.count { list ->
                list.items.any { item ->
                    item.id == recommendedProduct.id
                }
            }
            // Arguments are positional up to OnList; for example a product found in 2 of 3
            // shopping lists passes OnList.fromCount(2).
            EvdaLiaRecommendation(
                recommendedProduct,
                productData,
                inCart,
                OnList.fromCount(shoppingListsContain),
                onProductClick = onProductClick,
                onProductComparisonActionClick = onProductComparisonActionClick,
                onProductShoppingListActionClick = onProductShoppingListActionClick
            )
            // Adds 16 dp between cards but none after the last, since the 24 dp spacer below
            // follows.
            if (index != state.recommendedProducts.lastIndex) {
                XDSpacer(16.dp)
            }
        }
        XDSpacer(24.dp)
        EvdaLiaLogo()
        XDSpacer(4.dp)
        Text(
            text = stringResource(R.string.virtual_assistant_recommendations_summary),
            color = color.text,
            style = typography.body
        )
        XDSpacer(12.dp)
        // Two stacked action rows 2 dp apart, each drawn on its own rounded surface.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Background, then clip, then xdClickable, so the whole padded row is the tap target
            // for showing all products in comparison.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.surface, shape)
                    .clip(shape)
                    .xdClickable(onShowAllInComparison)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDIcon(icon = XDResources.Icon.Scales24)
                XDSpacer(12.dp)
                Text(
                    text = stringResource(R.string.virtual_assistant_show_all_in_comparison),
                    modifier = Modifier.weight(1f),
                    color = color.text,
                    style = typography.bodySmall
                )
                XDSpacer(12.dp)
                XDIcon(icon = XDResources.Icon.ArrowRight24)
            }
            XDSpacer(2.dp)
            // Same layout as the comparison row; tapping anywhere on it calls
            // onSendEmailRecommendations.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color.surface, shape)
                    .clip(shape)
                    .xdClickable(onSendEmailRecommendations)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                XDIcon(icon = XDResources.Icon.Email24)
                XDSpacer(12.dp)
                Text(
                    text = stringResource(R.string.virtual_assistant_send_email_recommendations),
                    modifier = Modifier.weight(1f),
                    color = color.text,
                    style = typography.bodySmall
                )
                XDSpacer(12.dp)
                XDIcon(icon = XDResources.Icon.ArrowRight24)
            }
        }
        XDSpacer(16.dp)
        // Reset and close both use the secondary variant; they differ in icon side, reset on the
        // right and the back arrow on the left.
        XDButton(
            text = stringResource(R.string.virtual_assistant_reset_assistant),
            onClick = onResetAssistant,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Secondary,
            palette = palette,
            size = XDButton.Size.M,
            iconPosition = XDButton.IconPosition.Right,
            icon = XDResources.Icon.Reset20
        )
        XDSpacer(12.dp)
        XDButton(
            text = stringResource(R.string.virtual_assistant_close_recommendations),
            onClick = onCloseRecommendations,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Secondary,
            palette = XDThemeValues.colorPalette.brand,
            size = XDButton.Size.M,
            iconPosition = XDButton.IconPosition.Left,
            icon = XDResources.Icon.ArrowLeft24
        )
        // The 40 dp spacer ends the scrolling content so the close button does not sit against the
        // bottom edge.
        XDSpacer(40.dp)
    }
}

/**
 * Preview with one company recommendation that has a header and five sales arguments, and three
 * empty lists for the rest of the state. With no product data the card shows no product preview,
 * and with no shopping lists the count passed to OnList.fromCount is 0.
 */
@MethodMarker
@Composable
private fun EvdaLiaRecommendationsPreview() {
    EvdaLiaRecommendations(
        state = EvdaLiaState.Recommendations(
            listOf(
                RecommendedProductDto(
                    id = "0",
                    externalId = null,
                    recommendationValue = 10.0,
                    recommendationType = RecommendedProductRecommendationType.CompanyRecommendation,
                    salesArguments = listOf(
                        "Ekran jest czytelny, a jednocześnie urządzenie jest poręczne",
                        "Jego pojemny dysk pozwoli Ci przechowywać wiele plików",
                        "Ma odporną obudowę wysokiej jakości",
                        "Ma wydzieloną klawiaturę numeryczną",
                        "Ma zainstalowany Windows Home – włączasz i działasz"
                    ),
                    recommendationHeader = RecommendedProductRecommendationHeader("Title", "Description"),
                )
            ),
            listOf(),
            listOf(),
            listOf()
        ),
        onProductClick = {},
        onProductComparisonActionClick = {},
        onProductShoppingListActionClick = { _, _ -> },
        onShowAllInComparison = {},
        onSendEmailRecommendations = {},
        onCloseRecommendations = {},
        onResetAssistant = {}
    )
}
