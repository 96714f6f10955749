/*
 * Shows the banners as a horizontally scrolling row of rounded images and passes taps on a banner
 * to the caller. The row's scroll state is shared with an effect that watches which items are laid
 * out and reports the matching sublist of banners each time that set changes. When terms labels
 * are shown, every banner is highlighted and cannot be clicked.
 */
package pl.velvirix.feature.start.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.u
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

import kotlinx.coroutines.flow.filter

import pl.velvirix.feature.start.R
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.common.CompactPreview
import pl.velvirix.ui.themedClickable
import pl.velvirix.ui.util.highlight
import pl.velvirix.ui.util.toDp

import s6.f
import s6.w

/**
 * Width-to-height ratio of each banner image, so an item 180dp wide is drawn 100dp tall.
 */
private const val bannerAspectRatio = 1.8f

@Composable
internal fun Banners(
    item: BannersUiState,
    onBannerClick: (BannersUiState.Banner) -> Unit,
    onVisibleBannersChange: (List<BannersUiState.Banner>) -> Unit
) {
    // Held here so the effect below can read the row's layout info as well as drive scrolling.
    val state = rememberLazyListState()

    LazyRow(
        modifier = Modifier
            .testTag("section_banners")
            .h()
            .padding(vertical = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        state = state
    ) {
        // Items have no key, so they are identified by position; the null content type puts every
        // banner in one reuse group.
        items(
            items = item.banners,
            contentType = { null }
        ) { banner ->
            Banner(
                banner = banner,
                onBannerClick = { onBannerClick(it) },
                highlighted = item.showTermsLabels,
                modifier = Modifier.u(item.bannerWidth.toDp())
            )
        }
    }

    // Reports the banners currently visible in the row whenever the visible range changes.
    LaunchedEffect(state, item.banners) {
        // The flow emits only when the list of visible indexes changes. Empty lists are dropped
        // because first() and last() would throw on them. Indexes are clamped to the list size
        // because the layout can still show the old items right after the banners change: visible
        // 3..5 with 4 banners gives subList(3, 4).
        snapshotFlow {
            state.layoutInfo.visibleItemsInfo.map { it.index }
        }
            .filter { it.isNotEmpty() }
            .collect { visibleIndexes ->
                onVisibleBannersChange(
                    item.banners.subList(
                        fromIndex = visibleIndexes.first().coerceAtMost(item.banners.size),
                        toIndex = (visibleIndexes.last() + 1).coerceAtMost(item.banners.size)
                    )
                )
            }
    }
}

@Composable
private fun Banner(
    banner: BannersUiState.Banner,
    onBannerClick: (BannersUiState.Banner) -> Unit,
    highlighted: Boolean,
    modifier: Modifier = Modifier
) {
    // The shadow, background and clip all use this one shape, so their corners match.
    val shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius)
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(banner.imageUrl)
            .f(R.drawable.image_placeholder)
            .w(R.drawable.image_placeholder)
            .build(),
        contentDescription = null,
        modifier = modifier
            .testTag("banner_photo")
            .aspectRatio(bannerAspectRatio)
            .highlight(highlighted)
            .shadow(elevation = AppTheme.elevations.card, shape = shape)
            .background(color = AppTheme.colors.imageBackground, shape = shape)
            .clip(shape)
            .then(
                if (highlighted) {
                    // A highlighted banner gets no click handler and ignores taps.
                    Modifier
                } else {
                    // This is applied after clip, so it only covers the rounded shape.
                    Modifier.themedClickable(onClick = {
                        onBannerClick(banner)
                    })
                }
            ),
        contentScale = ContentScale.a.a()
    )
}

/**
 * Preview of the row using preview data built from the flag, with no-op callbacks.
 */
@CompactPreview
@Composable
private fun BannersPreview(previewEnabled: Boolean) {
    Banners(
        item = BannersPreviewData.create(previewEnabled),
        onBannerClick = {},
        onVisibleBannersChange = {}
    )
}
