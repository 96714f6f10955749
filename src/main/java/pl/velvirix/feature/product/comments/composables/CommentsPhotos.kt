/*
 * Shows a comment's photos as a horizontal, scrolling row of equal-width thumbnails on a white
 * background. The composable converts the screen width and layout spacings from dp to pixels and
 * passes them to ItemWidthCalculator. It resolves one item width for the current photo count and
 * applies that width to every thumbnail. Tapping a thumbnail passes that photo to onPhotoClick,
 * and a faded edge is drawn over the row's sides.
 */
package pl.velvirix.feature.product.comments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.horizontalFadingEdgeForLazyList
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.util.roundToPx

@Composable
fun CommentsPhotos(
    item: CommentsPhotosItem,
    onPhotoClick: (CommentsPhotosItem.Photo) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same painter serves as both the loading placeholder and the error image for every
    // thumbnail.
    val placeholderPainter = painterResource(R.drawable.photo_placeholder)
    val lazyRowState = rememberLazyListState()
    // The screen width is converted to pixels so that every input to the width calculation uses
    // the same unit.
    val screenWidthPx = with(LocalDensity.current) {
        LocalConfiguration.current.screenWidthDp.dp.roundToPx()
    }
    val minItemWidthPx = with(LocalDensity.current) { 107.dp.roundToPx() }
    // This equals the 16 dp horizontal contentPadding of the LazyRow below.
    val startPaddingPx = with(LocalDensity.current) { 16.dp.roundToPx() }
    // The spacing is held in one value so the gap laid out by Arrangement.spacedBy matches the gap
    // given to the calculator.
    val itemSpacing = 16.dp
    val itemSpacingPx = with(LocalDensity.current) { itemSpacing.roundToPx() }
    val endPaddingPx = with(LocalDensity.current) { 32.dp.roundToPx() }
    val itemCount = item.photos.size
    // The width is remembered with itemCount as its key, so it is recalculated when the number of
    // photos changes and reused on other recompositions.
    val itemWidthPx by remember(itemCount) {
        mutableIntStateOf(
            ItemWidthCalculator.calculate(
                screenWidthPx,
                minItemWidthPx,
                startPaddingPx,
                itemSpacingPx,
                endPaddingPx
            ).resolveForItemCount(item.photos.size).itemWidth
        )
    }

    // Vertical padding comes after the background and fading-edge modifiers, so both also cover
    // the 24 dp band above and below the photos.
    LazyRow(
        state = lazyRowState,
        modifier = modifier
            .background(XDThemeValues.colors.white)
            .horizontalFadingEdgeForLazyList(lazyRowState, 48.dp)
            .padding(vertical = 24.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // Each thumbnail converts the shared pixel width back to dp, and aspectRatio(1.22f) sets
        // its height to width / 1.22: for example, a 122 dp wide thumbnail is 100 dp tall.
        items(item.photos) { photo ->
            AsyncImage(
                model = photo.url,
                contentDescription = null,
                modifier = Modifier
                    .width(itemWidthPx.intPxToDp())
                    .aspectRatio(1.22f)
                    .darkModeOverlay(overlayEnabled = true)
                    .clickableWithRipple({ onPhotoClick(photo) }),
                placeholder = placeholderPainter,
                error = placeholderPainter
            )
        }
    }
}

/**
 * The preview shows five photos so that several thumbnails appear side by side at the shared
 * width.
 */
@MethodMarkerSecondary
@Composable
private fun CommentsPhotosPreview() {
    CommentsPhotos(
        item = CommentsPhotosItem(
            photos = listOf(
                CommentsPhotosItem.Photo(""),
                CommentsPhotosItem.Photo(""),
                CommentsPhotosItem.Photo(""),
                CommentsPhotosItem.Photo(""),
                CommentsPhotosItem.Photo("")
            )
        ),
        onPhotoClick = {}
    )
}
