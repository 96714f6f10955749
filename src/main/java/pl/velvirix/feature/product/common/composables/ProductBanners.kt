/*
 * Renders a headed, horizontally scrolling strip of promotional banner cards, with an optional
 * full-width button below it. ProductBanners lays out the header, hands the strip to
 * BannersSection and adds the button only when the item's flag is set, while Banner draws each
 * card. BannersSection works out one card width in pixels from the screen width and the banner
 * count. It then watches the list layout and reports, through onVisibleBannersUpdate, the banners
 * whose cards are fully on screen. Click callbacks pass the clicked banner object straight up to
 * the caller.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.spToDp
import pl.velvirix.ui.xdClickable
import pl.velvirix.feature.product.common.composables.ProductBannersItem.ProductBanner

/**
 * The callbacks are only forwarded. The header and button use 16 dp side padding so they line up
 * with the strip's 16 dp content padding.
 */
@Composable
fun ProductBanners(
    item: ProductBannersItem,
    onBannerClick: (ProductBanner) -> Unit,
    onShowAllPromotionsClick: () -> Unit,
    onVisibleBannersUpdate: (List<ProductBanner>) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.product_banners_header),
            style = XDThemeValues.typography.headline,
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold
        )
        XDSpacer(12.dp)
        BannersSection(
            item = item,
            onBannerClick = onBannerClick,
            onVisibleBannersUpdate = onVisibleBannersUpdate
        )

        // When showAllPromotionsButton is false, neither the spacer nor the button is emitted, so
        // the column ends right after the strip.
        if (item.showAllPromotionsButton) {
            XDSpacer(12.dp)
            Box(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                XDButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.product_banners_show_all_promotions),
                    onClick = onShowAllPromotionsClick,
                    variant = XDButton.Variant.Secondary,
                    palette = XDThemeValues.colorPalette.neutral
                )
            }
        }
    }
}

@Composable
private fun BannersSection(
    item: ProductBannersItem,
    onBannerClick: (ProductBanner) -> Unit,
    onVisibleBannersUpdate: (List<ProductBanner>) -> Unit
) {
    val banners = item.banners
    val listState = rememberLazyListState()
    // The screen width is read in dp and turned into pixels because the calculator is given whole
    // pixel values. For example, 360 dp at density 2.0 gives 720 px.
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }
    val density = LocalDensity.current
    // These pixel values mirror the 16 dp content padding and 8 dp spacing given to the LazyRow
    // below. Keep both sides in step, or the calculated card width will disagree with the real
    // layout.
    val horizontalPadding = with(density) { 16.dp.roundToPx() }
    val spacing = with(density) { 8.dp.roundToPx() }
    val listPadding = with(density) { 16.dp.roundToPx() }
    // The 400 dp value is passed to the calculator as maxItemWidth.
    val itemWidth = with(density) { 400.dp.roundToPx() }
    // The result is remembered with banners.size as its only key. It is recomputed when the count
    // changes, but a change in screen width or density alone does not recompute it while this
    // composition lives. The stored value is a pixel width.
    val itemWidthCalculator by remember(banners.size) {
        mutableStateOf(
            ItemWidthCalculator.calculate(
                widthPixels = screenWidth,
                maxItemWidth = itemWidth,
                sideSpacing = horizontalPadding,
                itemSpacing = spacing,
                peekingItemWidth = listPadding
            ).resolveForItemCount(banners.size).itemWidth
        )
    }

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every card gets the same pixel width, converted back to dp for the width modifier.
        items(banners) { banner ->
            Banner(
                modifier = Modifier.width(itemWidthCalculator.intPxToDp()),
                banner = banner,
                onBannerClick = onBannerClick
            )
        }
    }

    // The effect is keyed on listState and banners, so a new banner list restarts the collector
    // and the filter below always reads the current list.
    LaunchedEffect(listState, banners) {
        // snapshotFlow emits whenever the visible item info read here changes.
        // distinctUntilChanged drops emissions equal to the previous one, and collectLatest
        // cancels an unfinished handler when a newer value arrives.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo }
            .distinctUntilChanged()
            .collectLatest { visibleItems ->
                val visibleIndices = visibleItems
                    .filter { listState.isItemFullyVisible(it.key) }
                    .map { it.index }

                // Fully visible indices map back into banners by position. For example, if only
                // cards 1 and 2 pass isItemFullyVisible, the callback gets banners[1] and
                // banners[2], and a partly shown card 3 is left out. When no card fits fully, an
                // empty list is reported.
                onVisibleBannersUpdate(banners.filterIndexed { index, _ -> index in visibleIndices })
            }
    }
}

/**
 * Builds one card: a text column on the left takes the remaining width, and a fixed 103 by 100 dp
 * image sits on the right, both vertically centred.
 */
@Composable
private fun Banner(
    modifier: Modifier = Modifier,
    banner: ProductBanner,
    onBannerClick: (ProductBanner) -> Unit
) {
    val placeholder = painterResource(R.drawable.product_banner_placeholder)
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    // The background is drawn with the rounded shape, and clip also bounds the click feedback to
    // it. Padding comes after xdClickable, so the whole card, padding included, receives the
    // click.
    Row(
        modifier = modifier
            .background(XDThemeValues.color.backgroundSecondary, shape)
            .clip(shape)
            .xdClickable({
                onBannerClick(banner)
            })
            .padding(
                start = 8.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reserves room for two lines of the title
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(XDThemeValues.typography.bodyMedium.lineHeight.times(2).spToDp())
            ) {
                // The title is centred vertically inside the two-line box, so a one-line title
                // sits in the middle rather than at the top.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    text = banner.title,
                    color = XDThemeValues.color.textAccent,
                    style = XDThemeValues.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
            }
            XDSpacer(8.dp)
            // With minLines and maxLines both set to 3, the subtitle always takes three lines of
            // height. Together with the fixed title box, this gives every card in the row the same
            // text height whatever its content.
            Text(
                modifier = Modifier.fillMaxWidth(),
                style = XDThemeValues.typography.body,
                text = banner.subtitle,
                color = XDThemeValues.color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                minLines = 3
            )
        }
        XDSpacer(16.dp)
        // The same placeholder painter is used for loading and for error, so a null or failing
        // photoUrl still shows the placeholder drawable.
        AsyncImage(
            modifier = Modifier
                .width(103.dp)
                .height(100.dp)
                .clip(shape),
            model = banner.photoUrl,
            contentDescription = null,
            placeholder = placeholder,
            error = placeholder
        )
    }
}

@MethodMarker
@Composable
private fun ProductBannersPreview() {
    // Previews the full section with two banners and the button enabled, using no-op callbacks.
    ProductBanners(
        item = ProductBannersItem(
            listOf(
                ProductBanner(
                    title = "Skorzystaj z wiosennej promocji",
                    subtitle = "i odbierz za darmo tablet HUAWEI MediaPad T3",
                    photoUrl = null,
                    index = 0
                ),
                ProductBanner(
                    title = "Skorzystaj z wiosennej promocji",
                    subtitle = "i odbierz za darmo tablet HUAWEI MediaPad T3",
                    photoUrl = null,
                    index = 0
                )
            ),
            showAllPromotionsButton = true
        ),
        onShowAllPromotionsClick = { },
        onBannerClick = { },
        onVisibleBannersUpdate = { }
    )
}

@MethodMarker
@Composable
private fun BannerPreview() {
    // Previews a single card with the default modifier, so unlike in the strip its width is not
    // fixed.
    Banner(
        banner = ProductBanner(
            title = "Skorzystaj z wiosennej promocji",
            subtitle = "i odbierz za darmo tablet HUAWEI MediaPad T3",
            photoUrl = null,
            index = 0
        ),
        onBannerClick = { }
    )
}
