/*
 * Shows a horizontal, snapping carousel of products that are waiting for a comment, with every
 * card given the same width. The carousel first computes one card width in pixels from the screen
 * width, fixed dp limits and the number of items. It then lays the cards out in a LazyRow whose
 * fling snaps by at most one item. Each card's image, name, menu, star and review callbacks pass
 * straight through to the caller. A preview composable renders it with three sample products.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.roundToPx
import app.text.empty

@OptIn(ExperimentalSnapperApi::class)
@Composable
internal fun CommentsToEvaluateCarousel(
    item: CommentsToEvaluateCarouselItem,
    onProductImageClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onProductNameClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onMenuButtonClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
    onStarClick: (CommentsToEvaluateCarouselProductItem, Int) -> Unit,
    onReviewClick: (CommentsToEvaluateCarouselProductItem) -> Unit,
) {
    val productItems = item.items
    val itemCount = productItems.size
    // One list state is shared by the snapper layout info, the fading-edge modifier and the
    // LazyRow, so all three follow the same scroll position.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    val snapperLayoutInfo = rememberLazyListSnapperLayoutInfo(listState)

    // These pixel values feed ItemWidthCalculator. The 16 dp item spacing and side padding match
    // the LazyRow's spacedBy and contentPadding below, so changing one without the other makes the
    // computed width disagree with the real layout.
    val screenWidthPx = LocalConfiguration.current.screenWidthDp.toFloat().roundToPx()
    val productItemMaxWidthPx = 400f.roundToPx()
    val itemSpacingPx = 16f.roundToPx()
    val sidePaddingPx = 16f.roundToPx()
    val offscreenItemWidthPx = 36f.roundToPx()

    // The width is remembered with itemCount as the only key, so it is recomputed only when the
    // number of products changes. A new screenWidthPx alone keeps the earlier value.
    val itemWidthPx by remember(itemCount) {
        mutableIntStateOf(
            ItemWidthCalculator.calculate(
                widthPixels = screenWidthPx,
                maxItemWidth = productItemMaxWidthPx,
                sideSpacing = sidePaddingPx,
                itemSpacing = itemSpacingPx,
                peekingItemWidth = offscreenItemWidthPx
            ).resolveForItemCount(itemCount).itemWidth
        )
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalFadingEdgeForLazyList(
                lazyListState = listState,
                edgeWidth = 16.dp,
                color = XDThemeValues.color.background
            )
            .padding(
                top = 2.dp,
                bottom = 8.dp
            ),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        flingBehavior = rememberSnapperFlingBehavior(
            layoutInfo = snapperLayoutInfo,
            // A fling moves at most one item in either direction
            snapIndex = { _, startIndex, targetIndex ->
                targetIndex.coerceIn(startIndex - 1, startIndex + 1)
            }
        )
    ) {
        // Every card gets the same width, converted back from pixels to dp. Each lambda forwards
        // its arguments unchanged to the matching carousel callback.
        items(productItems) { productItem ->
            CommentsToEvaluateCarouselProduct(
                item = productItem,
                onProductImageClick = { onProductImageClick(it) },
                onProductNameClick = { onProductNameClick(it) },
                onMenuButtonClick = { onMenuButtonClick(it) },
                onStarClick = { productItem, rating -> onStarClick(productItem, rating) },
                onReviewClick = { onReviewClick(it) },
                modifier = Modifier
                    .width(itemWidthPx.intPxToDp())
            )
        }
    }
}

@Composable
@Preview
private fun CommentsToEvaluateCarouselPreview() {
    // Three identical sample products with null ids, an empty image URL and a zero price are
    // enough to show the peeking layout.
    val firstToRateCarouselItems = List(3) { _ ->
        CommentsToEvaluateCarouselProductItem(
            productImageUrl = empty(),
            productName = "Apple MacBook Pro M1/8GB/512/MacOS Silver",
            orderDate = "Miesiąc temu".toDeferrableString(),
            productId = null,
            orderId = null,
            productPrice = 0.0,
        )
    }
    // The callbacks do nothing, so the preview renders without any real click handling.
    CommentsToEvaluateCarousel(
        item = CommentsToEvaluateCarouselItem(firstToRateCarouselItems),
        onProductImageClick = { },
        onProductNameClick = { },
        onMenuButtonClick = { },
        onStarClick = { _, _ -> },
        onReviewClick = {},
    )
}
