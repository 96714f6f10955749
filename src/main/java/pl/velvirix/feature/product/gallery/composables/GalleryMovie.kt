/*
 * Shows a video tile: the thumbnail at item.photoUrl is loaded asynchronously with Coil, and a
 * glass play button sits centred on top of it. The tile and the button both pass the same item to
 * onMovieClicked, so the caller gets one event type wherever the user taps.
 */
package pl.velvirix.feature.product.gallery.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.feature.product.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.onClickOnly

/**
 * Wyświetla miniaturę wideo z przyciskiem odtwarzania.
 */
@Composable
fun GalleryMovie(
    modifier: Modifier,
    item: GalleryMovieItem,
    onMovieClicked: (GalleryMovieItem) -> Unit
) {
    // The caller's modifier sets size and placement, and the click from onClickOnly covers the
    // whole tile.
    Box(
        modifier = modifier.onClickOnly { onMovieClicked(item) }
    ) {
        // The image fills the box width and shows the product placeholder drawable while loading;
        // a null contentDescription leaves it unlabelled for accessibility.
        AsyncImage(
            modifier = Modifier.fillMaxWidth(),
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.photoUrl)
                .placeholder(R.drawable.product_image_placeholder)
                .build(),
            contentDescription = null
        )
        // It is declared after the image, so it draws above it, centred in the box.
        XDIconButton(
            modifier = Modifier.align(Alignment.Center),
            iconName = XDResources.Icon.PlayCircle32,
            palette = XDThemeValues.colorPalette.white,
            size = XDIconButton.Size.L,
            variant = XDIconButton.Variant.Glass,
            disabled = false,
            onClick = { onMovieClicked(item) }
        )
    }
}

/**
 * Preview with no-op callback.
 */
@Composable
@MethodMarkerSecondary
private fun GalleryMoviePreview() {
    GalleryMovie(
        modifier = Modifier.fillMaxWidth(),
        item = GalleryMovieItem(""),
        onMovieClicked = {}
    )
}
