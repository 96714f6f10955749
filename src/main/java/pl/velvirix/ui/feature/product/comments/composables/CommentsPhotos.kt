/*
 * Renders a comment's photos as a horizontally scrolling row of rounded, clickable image cards
 * loaded with Glide. Each card's width comes from highlightSnapGridEvaluator, which is given the
 * screen width, fixed paddings and spacing in pixels plus the photo count; the result is turned
 * back into dp for layout. Clicking a card passes that photo to onPhotoClick. Both loading and
 * failed images show the same placeholder drawable.
 */
package pl.velvirix.ui.feature.product.comments.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.util.SnapGridEvaluator.Companion.highlightSnapGridEvaluator
import pl.velvirix.ui.AppTheme
import pl.velvirix.ui.cardFrame
import pl.velvirix.ui.clickableItem
import pl.velvirix.ui.common.ScreenPreview
import pl.velvirix.ui.util.applyElevation
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.pxToDp

@Composable
fun CommentsPhotos(
    item: CommentPhotosItem,
    onPhotoClick: (CommentPhotosItem.CommentPhoto) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One drawable serves as the painter for the loading and failure states and, by its resource
    // id, as the placeholder shown in Compose previews.
    val placeHolder = R.drawable.ic_placeholder
    val placeHolderErrorPainter = painterResource(id = placeHolder)

    val photosRowPadding = PaddingValues(horizontal = 16.dp)

    // Screen width in dp is converted to whole pixels with the current density, so it is in the
    // same unit as the other pixel inputs to the evaluator.
    val screenWidthPx = with(LocalDensity.current) { (LocalConfiguration.current.screenWidthDp.dp.roundToPx()) }
    val cardPreviewWidthPx = dpToPx(107.dp)
    // The left padding given to the evaluator matches the row's 16.dp horizontal contentPadding.
    // The 16.dp gap between cards is passed separately as itemSpacingPx.
    val spacePx = dpToPx(16.dp)
    val itemSpacing = 16.dp
    val itemSpacingPx = dpToPx(itemSpacing)
    val rightPaddingPx = dpToPx(32.dp)

    // Width of a single photo, recalculated when the number of photos changes
    val itemWidthPx by remember(item.photos.size) {
        // The evaluator's build() returns an Int pixel width. It is held in an Int state and read
        // through the by delegate.
        mutableIntStateOf(
            highlightSnapGridEvaluator(
                screenWidthPx = screenWidthPx,
                cardPreviewWidthPx = cardPreviewWidthPx,
                leftPaddingPx = spacePx,
                spacingPx = itemSpacingPx,
                rightPaddingPx = rightPaddingPx,
            )
                .withItemsCount(item.photos.size)
                .build()
        )
    }

    // The same list state drives the row's scrolling and is also handed, with 48.dp, to
    // applyElevation.
    val state: LazyListState = rememberLazyListState()

    // Background and elevation are applied before the 24.dp vertical padding, so that padding lies
    // inside the coloured, elevated area.
    LazyRow(
        modifier = modifier
            .background(AppTheme.colors.surfacePage)
            .applyElevation(state, 48.dp)
            .padding(vertical = 24.dp),
        state = state,
        contentPadding = photosRowPadding,
        horizontalArrangement = Arrangement.spacedBy(itemSpacing),
    ) {
        // Inside this lambda, item is a single CommentPhoto and shadows the outer
        // CommentPhotosItem parameter.
        items(item.photos) { item ->
            val showCommentsPhotogallery = { onPhotoClick(item) }
            // Height follows from width through the 1.22 ratio: a card 300 px wide is about 246 px
            // tall. ContentScale.Crop fills that box and trims whatever overflows.
            GlideImage(
                imageModel = { item.photoUrl },
                modifier = Modifier
                    .width(pxToDp(itemWidthPx))
                    .aspectRatio(ratio = 1.22f)
                    .cardFrame(clip = true)
                    .clickableItem(onClick = showCommentsPhotogallery),
                imageOptions = ImageOptions(contentScale = ContentScale.Crop),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(placeHolderErrorPainter)
                    +PlaceholderPlugin.Failure(placeHolderErrorPainter)
                },
                previewPlaceholder = placeHolder,
            )
        }
    }
}

/**
 * The preview uses five photos, so the evaluator runs with a count of five and previewPlaceholder
 * stands in for the images.
 */
@ScreenPreview
@Composable
private fun CommentsPhotosPreview() {
    CommentsPhotos(
        item = CommentPhotosItem(
            photos = listOf(
                CommentPhotosItem.CommentPhoto(photoUrl = ""),
                CommentPhotosItem.CommentPhoto(photoUrl = ""),
                CommentPhotosItem.CommentPhoto(photoUrl = ""),
                CommentPhotosItem.CommentPhoto(photoUrl = ""),
                CommentPhotosItem.CommentPhoto(photoUrl = ""),
            )
        ),
        onPhotoClick = {},
    )
}
