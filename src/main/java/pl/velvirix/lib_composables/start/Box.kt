/*
 * Renders a promotion widget: an animated title, a header that fades as a horizontally snapping
 * row of promotion cards slides over it, and an open button. The LazyRow's scroll position feeds a
 * chain of derived states: a pixel offset, then the share of the header still uncovered, which
 * sets the header alpha, then a half-way flag that switches the title between expanded and
 * collapsed text. Each card shows an image loaded with Coil, a rarity badge, a one-line name and
 * prices. Most parts take the skeleton flag, so the widget can render as loading placeholders. On
 * first composition it reports the resolved view name once through onViewPromotion.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.box.BoxPromotionPrices
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.shimmerPlaceholder

@OptIn(ExperimentalSnapperApi::class)
@Composable
public fun Box(
    item: BoxItem,
    onButtonClick: () -> Unit,
    onViewPromotion: (String) -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val text = stringResource(R.string.box_promotion_view_name)
    val scrollState = rememberLazyListState()
    // Example for snapIndex: a fling starting at index 2 that would land on 5 is coerced into
    // 1..3, so it stops at 3.
    val flingBehavior = rememberSnapperFlingBehavior(
        lazyListState = scrollState,
        snapOffsetForItem = SnapOffsets.Center,
        // A single fling moves by at most one item
        snapIndex = { _, startIndex, targetIndex ->
            targetIndex.coerceIn(startIndex - 1, startIndex + 1)
        },
    )
    // Total horizontal scroll in pixels, estimated by multiplying the first visible item's size by
    // its index; for example, index 0 with offset 100 gives 100. Wrapping in remember plus
    // derivedStateOf lets readers recompose only when the result changes.
    val headerScrollOffset by remember {
        derivedStateOf {
            scrollState.firstVisibleItemScrollOffset +
                scrollState.firstVisibleItemIndex *
                (scrollState.layoutInfo.visibleItemsInfo.firstOrNull()?.size ?: 0)
        }
    }
    val itemWidth = 232.dp
    // Converted with the current density so it can be compared with the pixel scroll offset; it
    // must stay equal to the spacer width in the row.
    val itemWidthPx = with(LocalDensity.current) { itemWidth.toPx() }
    // Fraction of the header still visible while the first item is scrolled away
    val boxWidthRatio by remember {
        derivedStateOf {
            // Example at density 3: itemWidthPx is 696, and an offset of 100 gives (696 - 100) /
            // 696 ≈ 0.86. Once the spacer item has scrolled past index 0, the header counts as
            // fully covered and the ratio is 0.
            if (scrollState.firstVisibleItemIndex == 0) {
                (itemWidthPx - headerScrollOffset).coerceIn(0.0f, itemWidthPx) / itemWidthPx
            } else 0.0f
        }
    }
    // A separate boolean state, so the title composable is only handed a new value when the ratio
    // crosses 0.5 (offset 348 in the example above), not on every scrolled pixel.
    val boxWidthHalf by remember {
        derivedStateOf { boxWidthRatio >= 0.5f }
    }
    Column(
        modifier = Modifier
            .testTag("widget_unbox")
            .fillMaxWidth()
            .background(XDTheme.colors.background)
    ) {
        BoxAnimatedTitle(
            isExpanded = boxWidthHalf,
            showSkeleton = item.showSkeleton,
        )
        // The row is the later child, so it draws over the header column, and cards slide across
        // the header as the row scrolls.
        Box {
            Column(
                modifier = Modifier
                    .width(240.dp)
                    .padding(start = 16.dp, top = 8.dp)
                    .alpha(boxWidthRatio)
            ) {
                Text(
                    text = stringResource(R.string.box_header),
                    modifier = Modifier.shimmerPlaceholder(item.showSkeleton),
                    color = XDTheme.colors.accent,
                    style = XDTheme.typography.headline,
                )
                VerticalSpacer(12.dp)
                Image(
                    painter = painterResource(R.drawable.box_header_image),
                    contentDescription = null,
                    modifier = Modifier
                        .size(182.dp, 166.dp)
                        .shimmerPlaceholder(item.showSkeleton),
                )
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = scrollState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                flingBehavior = flingBehavior,
            ) {
                // Leaves room for the header drawn underneath the row
                item {
                    Spacer(modifier = Modifier.width(232.dp))
                }
                // Cards get the widget's skeleton flag rather than one of their own, so every card
                // shows the same loading state.
                items(item.promotions) { promotion ->
                    BoxPromotion(
                        promotion = promotion,
                        showSkeleton = item.showSkeleton,
                    )
                }
            }
        }

        VerticalSpacer(20.dp)

        XDButton(
            text = stringResource(R.string.box_open_button),
            onClick = { onButtonClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .then(if (item.showSkeleton) Modifier.shimmerPlaceholder(true) else Modifier),
            variant = XDButton.Variant.Primary,
            size = XDButton.Size.L,
        )
        VerticalSpacer(16.dp)
        // Keyed on Unit, so it fires once when the widget enters composition and is not repeated
        // on recomposition, even if the string later changes.
        LaunchedEffect(Unit) {
            onViewPromotion(text)
        }
    }
}

@Composable
private fun BoxAnimatedTitle(
    isExpanded: Boolean,
    showSkeleton: Boolean,
) {
    // Both titles are built on every composition, so the fade has ready text for either state.
    val expandedTitle = buildAnnotatedString {
        withStyle(SpanStyle(color = XDTheme.colors.textPrimary, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.box_title_first_part))
        }
        withStyle(SpanStyle(color = XDTheme.colors.accent, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.box_title_second_part))
        }
    }
    val collapsedTitle = buildAnnotatedString {
        withStyle(SpanStyle(color = XDTheme.colors.textPrimary, fontWeight = FontWeight.Bold)) {
            append(stringResource(R.string.box_title_collapsed))
        }
    }
    // When isExpanded flips, the old and new titles fade across each other over 250 ms. The
    // content lambda uses its own expanded argument, so the outgoing text keeps its old value
    // during the fade.
    AnimatedContent(
        targetState = isExpanded,
        transitionSpec = {
            ContentTransform(fadeIn(tween(250)), fadeOut(tween(250)))
        },
        label = "BoxAnimatedTitle",
    ) { expanded ->
        Text(
            text = if (expanded) expandedTitle else collapsedTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
                .then(if (showSkeleton) Modifier.shimmerPlaceholder(true) else Modifier),
            style = XDTheme.typography.title,
        )
    }
}

@Composable
private fun BoxPromotion(
    promotion: BoxItem.Promotion,
    showSkeleton: Boolean,
) {
    // One shape is used for the card background, the clip of its content and the image clip, so
    // their corners match.
    val shape = RoundedCornerShape(XDTheme.radius.card)
    Column(
        modifier = Modifier
            .background(XDTheme.colors.surface, shape)
            .clip(shape)
            .padding(12.dp)
    ) {
        // The same drawable stands in while the image loads and when the request fails.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(promotion.photoUrl)
                .placeholder(R.drawable.box_promotion_placeholder)
                .error(R.drawable.box_promotion_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(168.dp, 140.dp)
                .darkModeOverlay()
                .clip(shape)
                .shimmerPlaceholder(showSkeleton),
        )
        VerticalSpacer(8.dp)
        BoxBadge(
            BoxBadge.BadgeData(promotion.boxRarityName, promotion.boxPromotionVariant.toBadgeRarity()),
            Modifier.shimmerPlaceholder(showSkeleton),
        )
        VerticalSpacer(4.dp)
        // The fixed width matches the image width, so long names are cut to one line with an
        // ellipsis instead of widening the card.
        Text(
            text = promotion.name,
            modifier = Modifier
                .width(168.dp)
                .shimmerPlaceholder(showSkeleton),
            color = XDTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDTheme.typography.body,
        )
        VerticalSpacer(4.dp)
        // The regular price is passed as the crossed-out price and the minimum price as the
        // omnibus price; the variant that selects the badge rarity is also passed here.
        BoxPromotionPrices(
            crossedPriceData = promotion.regularPriceData,
            omnibusPriceData = promotion.minPriceData,
            price = promotion.price,
            boxPromotionVariant = promotion.boxPromotionVariant,
            modifier = Modifier.shimmerPlaceholder(showSkeleton),
            priceFirst = false,
            fontWeight = FontWeight.Bold,
        )
    }
}

@XDPreviews
@Composable
private fun BoxPromotionPreview(visible: Boolean) {
    // The preview parameter is passed straight through as the skeleton flag.
    BoxPromotion(
        promotion = PreviewData.bannerPreview,
        showSkeleton = visible,
    )
}

@XDPreviews
@Composable
private fun BoxPreview(visible: Boolean) {
    // The factory receives the preview parameter, so the preview data decides whether the skeleton
    // is shown.
    Box(
        item = PreviewData.bannerFactory(visible),
        onButtonClick = {},
        onViewPromotion = {},
    )
}
