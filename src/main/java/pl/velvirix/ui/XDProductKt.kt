/*
 * Draws one product card from a ProductCardData snapshot and forwards each tap to the matching
 * ProductCardCallbacks method. A vertical stack holds an optional price-range line for alternative
 * variants, then the main block with image, badges, name, rating, features and prices, then
 * optional variant groups with a see-all button; an optional more button overlays the main block's
 * top end corner. Two layout measurements come from onGloballyPositioned: the info icon's anchor
 * point, which places a local popup opened by that icon, and the more button's root position and
 * size, which become the coordinates given to onInfoClick. Sold-out products get a dimming draw
 * modifier on most content.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.lib_common.orDefault
import pl.velvirix.ui.ProductCardDefaults.ProductCardCallbacks
import pl.velvirix.ui.ProductCardDefaults.ProductCardData
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.composable.XDProductVariantGroup
import pl.velvirix.ui.util.PopupAnchorPoint
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.getCorrectedPopupPosition
import pl.velvirix.ui.util.getLayoutAnchorPoint
import app.text.SPACE

/**
 * The caller's modifier goes only on the outer Box; tapping the card body calls onItemClick and
 * works only while data.isProductClickable is true.
 */
@Composable
internal fun XDProduct(
    data: ProductCardData,
    listener: ProductCardCallbacks,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.semantics { ProductSemantics(this) },
    ) {
        // Both offsets are recomputed on every recomposition; horizontalOffset is used only by the
        // popup position, while verticalOffset feeds both the anchor point and the popup
        // correction.
        val horizontalOffset = 8.dp.dpToComposePx().toInt()
        val verticalOffset = 4.dp.dpToComposePx().toInt()
        // Stays null until the info icon has been laid out; while null, the popup position falls
        // back to IntOffset.Zero.
        var anchorPoint by remember { mutableStateOf<PopupAnchorPoint?>(null) }
        // These two values are written only by the more button's onGloballyPositioned, so they
        // stay null when showMenuButton is false.
        var menuButtonPosition by remember { mutableStateOf<Offset?>(null) }
        var menuButtonSize by remember { mutableStateOf<IntSize?>(null) }
        // derivedStateOf makes readers update only when the position or size changes; the result
        // is null until both are known. For example, position (312.7, 40.2) and size 48x48 give
        // PopupMenuCoordinates(312, 40, 48, 48), because toInt truncates the floats.
        val menuCoordinates by remember {
            derivedStateOf {
                val position = menuButtonPosition
                val size = menuButtonSize
                if (position != null && size != null) {
                    PopupMenuCoordinates(position.x.toInt(), position.y.toInt(), size.width, size.height)
                } else {
                    null
                }
            }
        }
        // Set to true by the info icon's click and back to false by the popup's dismiss callback.
        var showMenu by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .testTag("product_card")
                .fillMaxWidth()
                .xdClickable(onClick = listener::onItemClick, enabled = data.isProductClickable),
        ) {
            // Dims the content of an unavailable product
            val overlayColor = XDTheme.colors.backgroundPrimary.copy(alpha = XDTheme.opacity.disabled.float)
            // For sold-out items, drawContent runs first and then a background-colored rect at the
            // disabled opacity is painted over it, so the element looks faded. Otherwise this is
            // the empty Modifier, so the .then(overlay) calls below have no effect.
            val overlay = if (data.isSoldOut) {
                Modifier.drawWithContent {
                    drawContent()
                    drawRoundRect(overlayColor)
                }
            } else {
                Modifier
            }
            // The price-range line and the variant groups at the bottom both depend on
            // alternativeVariantsData being non-null; neither is dimmed by the overlay.
            if (data.alternativeVariantsData != null) {
                Row(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Yields "<available-in text> <min price> <in text> <max price>", with both
                    // prices in bold and single spaces from String.SPACE between the parts.
                    val variantsText = buildAnnotatedString {
                        append(stringResource(R.string.product_variants_available_in))
                        append(String.SPACE)
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(data.alternativeVariantsData.minVariantPrice)
                        }
                        append(String.SPACE)
                        append(stringResource(R.string.product_variants_in))
                        append(String.SPACE)
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(data.alternativeVariantsData.maxVariantPrice)
                        }
                    }
                    Text(
                        text = variantsText,
                        color = XDTheme.colors.infoContent,
                        style = XDTheme.typography.bodyRegular,
                    )
                    XDSpacer(8.dp)
                    XDIcon(
                        Modifier
                            .onGloballyPositioned { anchorPoint = it.getLayoutAnchorPoint(verticalOffset) }
                            .onClickOnly { showMenu = true },
                        XDResources.Icon.InfoCircle16,
                        XDTheme.colors.infoContent,
                    )
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 16.dp),
            ) {
                // The same size drives both the button and the space reserved for it, so texts
                // near the top end stay clear of the button.
                val buttonSize = XDIconButton.Size.S
                // Leaves room for the "more" button in the top end corner
                val menuButtonWidth = (buttonSize.height.takeIf { data.showMenuButton } ?: 0).dp
                Column {
                    // With a header, the block starts with the header's 8dp top padding, the text
                    // and a 12dp gap; without one, there is only an 8dp spacer before the image
                    // row.
                    if (data.headerText != null) {
                        Text(
                            text = data.headerText,
                            modifier = Modifier
                                .then(overlay)
                                .padding(top = 8.dp, end = menuButtonWidth + 8.dp),
                            color = XDTheme.colors.textSecondary,
                            style = XDTheme.typography.captionRegular,
                        )
                        XDSpacer(12.dp)
                    } else {
                        XDSpacer(8.dp)
                    }
                    // IntrinsicSize.Min limits the row to its children's intrinsic height, so the
                    // image's fillMaxHeight matches the height of the details column next to it.
                    Row(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .padding(end = 8.dp),
                    ) {
                        // A single painter is used for both the loading and the failure
                        // placeholders.
                        val placeholder = painterResource(R.drawable.product_placeholder)
                        // The image is fixed at 108dp wide and fitted without cropping. overlay is
                        // chained after darkModeOverlay, so the sold-out dimming covers the image
                        // as well.
                        GlideImage(
                            imageModel = { data.photoUrl },
                            modifier = Modifier
                                .width(108.dp)
                                .fillMaxHeight()
                                .darkModeOverlay(bordered = true)
                                .then(overlay),
                            requestBuilder = { ImageTransitionFactory.imageRequest() },
                            imageOptions = ImageOptions(contentScale = ContentScale.Fit),
                            component = rememberImageComponent {
                                +PlaceholderPlugin.Loading(placeholder)
                                +PlaceholderPlugin.Failure(placeholder)
                            },
                            previewPlaceholder = R.drawable.product_placeholder,
                        )
                        XDSpacer(16.dp)
                        Column {
                            // The badge area appears only if the item is sold out, has
                            // availability text, or has a mark. A mark replaces the info badge
                            // entirely, and a sold-out item shows the unavailable text instead of
                            // availabilityText. Example: isSoldOut = true, mark = null gives a
                            // disabled badge with the unavailable string; isSoldOut = true with a
                            // mark shows only the mark.
                            if (data.isSoldOut || data.availabilityText != null || data.mark != null) {
                                if (data.mark == null) {
                                    val badgeText = if (data.isSoldOut) {
                                        stringResource(R.string.product_unavailable)
                                    } else {
                                        data.availabilityText ?: ""
                                    }
                                    InfoBadge(
                                        badgeText,
                                        size = XDInfoBadge.Size.S,
                                        variant = XDInfoBadge.Variant.Secondary,
                                        disabled = data.isSoldOut,
                                    )
                                }
                                if (data.mark != null) {
                                    XDProductMark(data.mark, overlay)
                                }
                                XDSpacer(4.dp)
                            }
                            // The name is limited to two lines with an ellipsis, and its end
                            // padding keeps it out from under the more button.
                            Text(
                                text = data.name,
                                modifier = Modifier
                                    .testTag("product_name")
                                    .then(overlay)
                                    .padding(end = menuButtonWidth),
                                color = XDTheme.colors.textPrimary,
                                fontWeight = data.nameFontWeight,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = XDTheme.typography.bodyRegular,
                            )
                            // The whole rating row is dimmed as one unit, and the count text
                            // appears only if rateCount is also present.
                            if (data.rate != null) {
                                XDSpacer(2.dp)
                                Row(
                                    modifier = overlay,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    XDStars(data.rate, size = XDStars.Size.Size16)
                                    if (data.rateCount != null) {
                                        XDSpacer(2.dp)
                                        Text(
                                            text = pluralStringResource(
                                                R.plurals.product_rating_count,
                                                data.rateCount,
                                                *arrayOf<Any>(),
                                            ),
                                            color = XDTheme.colors.textSecondary,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                            style = XDTheme.typography.captionRegular,
                                        )
                                    }
                                }
                            }
                            // At most the first four features are shown, one line each. A list of
                            // six shows items 0 to 3 and silently drops the rest.
                            if (data.features.isNotEmpty()) {
                                XDSpacer(8.dp)
                                for (feature in data.features.take(4)) {
                                    Text(
                                        text = feature,
                                        modifier = overlay,
                                        color = XDTheme.colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                            }
                            // The list is nullable, and this branch handles null and empty the
                            // same way. Unlike features, every variant feature is drawn, with no
                            // take limit.
                            if (!data.variantFeatures.isNullOrEmpty()) {
                                XDSpacer(12.dp)
                                Text(
                                    text = stringResource(R.string.product_variant_features_title),
                                    modifier = overlay,
                                    color = XDTheme.colors.textSecondary,
                                    fontWeight = FontWeight.Bold,
                                    style = XDTheme.typography.bodyRegular,
                                )
                                XDSpacer(4.dp)
                                for (feature in data.variantFeatures) {
                                    Text(
                                        text = feature,
                                        modifier = overlay,
                                        color = XDTheme.colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                            }
                            // The 8dp gap always comes before the price area. The badges and the
                            // second gap appear only if there is at least one promotion badge.
                            XDSpacer(8.dp)
                            if (data.promotionBadges.isNotEmpty()) {
                                PromotionBadges(data.promotionBadges, listener::onPromotionBadgeClick)
                                XDSpacer(8.dp)
                            }
                            // The 38dp minimum height together with Arrangement.Bottom pushes
                            // short price content down to the bottom of that space, and the whole
                            // price block is dimmed as one unit.
                            Column(
                                modifier = Modifier
                                    .defaultMinSize(minHeight = 38.dp)
                                    .then(overlay),
                                verticalArrangement = Arrangement.Bottom,
                            ) {
                                // Both reference prices are drawn with a strike-through, followed
                                // by a space and their own suffix string.
                                if (data.regularPrice != null) {
                                    val regularPriceText = buildAnnotatedString {
                                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                            append(data.regularPrice)
                                        }
                                        append(String.SPACE)
                                        append(stringResource(R.string.product_regular_price_suffix))
                                    }
                                    Text(
                                        text = regularPriceText,
                                        color = XDTheme.colors.textSecondary,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                                if (data.minPrice != null) {
                                    val lowestPriceText = buildAnnotatedString {
                                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                                            append(data.minPrice)
                                        }
                                        append(String.SPACE)
                                        append(stringResource(R.string.product_lowest_price_suffix))
                                    }
                                    Text(
                                        text = lowestPriceText,
                                        color = XDTheme.colors.textSecondary,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                                // The 2dp gap separates reference prices from the current price
                                // only when at least one reference price was drawn.
                                if (data.regularPrice != null || data.minPrice != null) {
                                    XDSpacer(2.dp)
                                }
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        text = data.price,
                                        modifier = Modifier.testTag("product_price"),
                                        color = XDTheme.colors.textPrimary,
                                        fontWeight = if (data.regularPrice == null && data.minPrice == null) {
                                            null
                                        } else {
                                            FontWeight.Bold
                                        },
                                        style = XDTheme.typography.bodyRegular,
                                    )
                                    // The saving amount appears as a success-palette badge after a
                                    // 4dp gap, on the same row as the price.
                                    if (data.savePrice != null) {
                                        XDSpacer(4.dp)
                                        InfoBadge(
                                            data.savePrice,
                                            size = XDInfoBadge.Size.S,
                                            variant = XDInfoBadge.Variant.Secondary,
                                            palette = XDInfoBadge.Palette.Success,
                                        )
                                    }
                                }
                                // The installment value is the only format argument passed to the
                                // installment string resource.
                                data.installmentMinimum?.let {
                                    XDSpacer(2.dp)
                                    Text(
                                        text = stringResource(R.string.product_installment_format, it),
                                        color = XDTheme.colors.textPrimary,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                                if (data.productQuantityText != null) {
                                    XDSpacer(2.dp)
                                    Text(
                                        text = data.productQuantityText,
                                        color = XDTheme.colors.warningStrong,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = XDTheme.typography.captionRegular,
                                    )
                                }
                            }
                        }
                    }
                }
                // The button is aligned TopEnd inside the padded Box, on top of the column. Its
                // layout callback fills menuButtonPosition and menuButtonSize. A click passes the
                // current menuCoordinates, or null if either measurement is still missing, to
                // onInfoClick; this composable draws no menu for it.
                if (data.showMenuButton) {
                    XDIconButton(
                        { listener.onInfoClick(menuCoordinates) },
                        Modifier
                            .testTag("btn_dots_trigger")
                            .onGloballyPositioned {
                                menuButtonPosition = it.positionInRoot()
                                menuButtonSize = it.size
                            }
                            .align(Alignment.TopEnd),
                        XDIconButton.Variant.Invisible,
                        XDTheme.palettes.neutral,
                        buttonSize,
                        XDResources.Icon.MoreVertical20,
                    )
                }
            }
            // Each group sends title taps, variant taps and show-more taps to separate callbacks,
            // with the group or variant as the argument.
            if (data.alternativeVariantsData != null) {
                Column(
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
                ) {
                    val groups = data.alternativeVariantsData.productVariantGroups
                    val totalCount = data.alternativeVariantsData.allAlternativeProductsCount
                    groups.forEachIndexed { index, group ->
                        XDProductVariantGroup(
                            group,
                            onTitleClick = { listener.onVariantGroupClick(group) },
                            onProductVariantClick = { listener.onVariantClick(it) },
                            onProductShowMoreVariantsClick = { listener.onVariantGroupChanged(group) },
                            modifier = Modifier.padding(horizontal = 8.dp),
                        )
                        // Gaps go only between groups; three groups get two 8dp spacers and none
                        // after the last one.
                        if (index != groups.lastIndex) {
                            XDSpacer(8.dp)
                        }
                    }
                    XDSpacer(12.dp)
                    // The see-all label's plural form is chosen by allAlternativeProductsCount,
                    // with no format arguments.
                    XDButton(
                        pluralStringResource(R.plurals.product_see_all_variants, totalCount, *arrayOf<Any>()),
                        listener::onAlternativesClick,
                        variant = XDButton.Variant.Invisible,
                        size = XDButton.Size.XXS,
                        iconPosition = XDButton.IconPosition.Right,
                        icon = XDResources.Icon.ArrowRight16,
                    )
                }
            }
        }
        if (showMenu) {
            // The provider ignores anchorBounds and places the popup from the info icon's anchor
            // point, corrected with both offsets against the window and popup sizes. Because
            // anchorPoint is read when calculatePosition runs, the popup uses the latest recorded
            // anchor.
            val positionProvider = object : PopupPositionProvider {
                override fun calculatePosition(
                    anchorBounds: IntRect,
                    windowSize: IntSize,
                    layoutDirection: LayoutDirection,
                    popupContentSize: IntSize,
                ): IntOffset = anchorPoint?.let {
                    it.getCorrectedPopupPosition(horizontalOffset, verticalOffset, windowSize, popupContentSize)
                }.orDefault(IntOffset.Zero)
            }
            // The dismiss lambda resets showMenu, which removes the popup and lets the next icon
            // click open it again.
            XDPopupMenu(positionProvider, { showMenu = false }, 270.dp, false) {
                Text(text = stringResource(R.string.product_variants_info))
            }
        }
    }
}

/**
 * The preview fills the card with three promotion badges, a rating with a count, four features
 * (one of them empty), quantity and availability texts and variant features, and uses the default
 * no-op-style callbacks from ProductCardDefaults.
 */
@XDPreview
@Composable
private fun XDProductPreview() = XDProduct(
    data = ProductCardData(
        null,
        "",
        promotionBadges = listOf(
            PromotionBadgeItem(
                badgeId = 0,
                label = "Raty 0%",
                productId = "",
                isHeroBadge = true,
                shouldAnimate = true,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
            PromotionBadgeItem(
                badgeId = 0,
                label = "Zarób na starym",
                productId = "",
                isHeroBadge = false,
                shouldAnimate = false,
            ),
        ),
        name = "Lorem Ipsum",
        rate = 2.1,
        rateCount = 37,
        features = listOf(
            "Procesor: Intel Core i5-8265U",
            "Pamięć: 16 GB",
            "Grafika: NVIDIA GeForce MX250 + Int",
            "",
        ),
        productQuantityText = "Sprzedano 10 sztuk z 20",
        "",
        "",
        "",
        "",
        availabilityText = "Czasowo niedostępny",
        variantFeatures = listOf("Grafika: NVIDIA GeForce MX230", ""),
    ),
    listener = ProductCardDefaults.defaultCallbacks,
    modifier = Modifier.fillMaxWidth(),
)
