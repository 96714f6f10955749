/*
 * Shows a horizontally scrolling row of banner images and reports which banners are on screen.
 * Banners lays out each entry of item.banners through the private Banner composable and passes
 * clicks up to onBannerClick. A LaunchedEffect reads the row's layout info and sends the visible
 * slice of banners to onVisibleBannersChange each time that slice changes. The showSkeleton flag
 * reaches every banner, where it turns on the shimmer and turns off clicks.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import kotlinx.coroutines.flow.filter
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.shimmerPlaceholder
import pl.velvirix.ui.XDThemeValues

@Composable
fun Banners(
    item: BannersItem,
    onBannerClick: (BannersItem.Banner) -> Unit,
    onVisibleBannersChange: (List<BannersItem.Banner>) -> Unit
) {
    // The LazyRow and the visibility effect below share this state, so the effect reads the same
    // layout that is on screen.
    val lazyListState = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .testTag("section_banners")
            .fillMaxWidth()
            .padding(
                vertical = 16.dp,
            ),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Width comes from bannerWidthPx, and the height follows from the aspect ratio.
        items(item.banners) { banner ->
            Banner(
                modifier = Modifier
                    .width(item.bannerWidthPx.intPxToDp()),
                item = banner,
                onClick = { onBannerClick(it) },
                showSkeleton = item.showSkeleton
            )
        }
    }

    // Keyed on item.banners as well, so a new list restarts collection and the lambda never slices
    // an outdated list.
    LaunchedEffect(lazyListState, item.banners) {
        // Emits the visible item indices again whenever they change; the empty list seen before
        // the first layout is dropped.
        snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.map { it.index } }
            .filter { it.isNotEmpty() }
            .collect {
                // The first and last visible indices become a subList range: indices [1, 2, 3]
                // with 5 banners give subList(1, 4). Both bounds are capped at the list size, so
                // [3, 4] with only 4 banners gives subList(3, 4).
                onVisibleBannersChange(
                    item.banners.subList(
                        it.first().coerceAtMost(item.banners.size),
                        (it.last() + 1).coerceAtMost(item.banners.size)
                    )
                )
            }
    }
}

@Composable
private fun Banner(
    item: BannersItem.Banner,
    onClick: (BannersItem.Banner) -> Unit,
    showSkeleton: Boolean,
    modifier: Modifier = Modifier
) {
    // The shadow, background and clip all use this one shape so their outlines match.
    val corners = RoundedCornerShape(XDThemeValues.radius.card)

    // The placeholder drawable shows while the image loads and also when loading fails.
    AsyncImage(
        model = ImageRequest
            .Builder(
                LocalContext.current
            )
            .data(item.photoUrl)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .build(),
        contentDescription = null,
        modifier = modifier
            .testTag("banner_photo")
            .aspectRatio(BANNER_ASPECT_RATIO)
            .shimmerPlaceholder(showSkeleton)
            .shadow(elevation = XDThemeValues.shadow.elevation, shape = corners)
            .background(color = XDThemeValues.color.cardBackground, shape = corners)
            .clip(corners)
            // clicks are disabled while the skeleton is shown
            .then(
                if (!showSkeleton) Modifier.clickableWithRipple({ onClick(item) })
                else Modifier
            ),
        contentScale = ContentScale.Crop,
    )
}

/**
 * Feeds sample data and no-op callbacks so the row can be seen in light or dark mode.
 */
@Composable
@MethodMarker
private fun BannersPreview(darkMode: Boolean) {
    Banners(
        item = PreviewData.startFactory(darkMode),
        onBannerClick = {},
        onVisibleBannersChange = {},
    )
}

/**
 * Width divided by height, so a banner 360dp wide is 200dp tall.
 */
private const val BANNER_ASPECT_RATIO = 1.8f
