/*
 * Shows a horizontally swipeable strip of news tiles, one tile per pager page. Each tile has a
 * cropped photo, a bold two-line title and a four-line description. The public News composable
 * builds the pager over item.news and draws each entry through the private extension tile. The
 * same showSkeleton flag is passed down so the photo and both texts get shimmer placeholders. The
 * circle indicator over the pager is drawn only when the skeleton is off, and the preview feeds
 * factory data through the same path.
 */
package pl.velvirix.lib_composables.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.lib_composables.CircleIndicator
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * Draws one news entry as a tile; the receiver supplies photoUrl, title and description, and the
 * receiver itself is the value handed to onNewsClick.
 */
@Composable
private fun NewsItem.News.News(
    onNewsClick: (NewsItem.News) -> Unit,
    showSkeleton: Boolean
) {
    // One drawable serves as both the loading placeholder and the error image, so a slow or failed
    // photo load still fills the fixed 134 by 112 dp box.
    val fallback = R.drawable.news_photo_placeholder
    Row(
        modifier = Modifier
            .testTag("news_tile")
            .fillMaxWidth()
            // Tiles are not clickable while the skeleton is shown
            .then(if (showSkeleton) Modifier else Modifier.clickableWithRipple({ onNewsClick(this) }))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image request is built inline from the current composition's context and photoUrl,
        // with no remember around it.
        val context = LocalContext.current
        val model = ImageRequest.Builder(context = context)
            .data(photoUrl)
            .placeholder(fallback)
            .error(fallback)
            .build()
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier
                .size(width = 134.dp, height = 112.dp)
                .shimmerPlaceholder(showSkeleton)
                .darkModeOverlay(),
            contentScale = ContentScale.Crop
        )

        Composables.spacer(8.dp)

        // weight(1f) gives the text column all the row width left after the photo and the 8 dp
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(IntrinsicSize.Max),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = title,
                modifier = Modifier
                    .shimmerPlaceholder(visible = showSkeleton),
                color = XDThemeValues.color.primaryText,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.titleStyle
            )
            Composables.spacer(4.dp)
            // A null description becomes an empty string, and minLines = 4 with maxLines = 4 keeps
            // this block exactly four lines tall whether the text is empty, short or ellipsized.
            Text(
                text = description ?: "",
                modifier = Modifier
                    .shimmerPlaceholder(visible = showSkeleton),
                color = XDThemeValues.color.secondaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                minLines = 4,
                style = XDThemeValues.typography.bodyStyle
            )
        }
    }
}

/**
 * One pager page exists per element of item.news, and the page index reads straight from that
 * list; a tap forwards the tapped entry to onNewsClick.
 */
@Composable
fun News(
    item: NewsItem,
    onNewsClick: (NewsItem.News) -> Unit
) {
    // The page count is read through a lambda, so the pager follows changes in the size of
    // news. An empty list gives zero pages and no tiles.
    val pagerState = rememberPagerState(pageCount = { item.news.size })

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background),
        contentAlignment = Alignment.Center
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            item.news[page].News(
                onNewsClick = { onNewsClick(it) },
                item.showSkeleton
            )
        }

        // The indicator sits at the bottom centre, 12 dp up, over the strip where each tile leaves
        // 32 dp of bottom padding.
        if (!item.showSkeleton) {
            CircleIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 12.dp)
            )
        }
    }
}

/**
 * Renders factory data with or without the skeleton through the public composable, with a click
 * handler that does nothing.
 */
@MethodMarker
@Composable
private fun NewsPreview(
    showSkeleton: Boolean
) {
    News(
        item = PreviewData.newsFactory(showSkeleton),
        onNewsClick = {}
    )
}
