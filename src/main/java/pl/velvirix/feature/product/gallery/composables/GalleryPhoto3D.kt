/*
 * Shows a 3D photo tile: the thumbnail at item.photoUrl is loaded with Coil, and a centred glass
 * button with the 360 icon sits over it. The box and the button both forward the same item to
 * onPhoto3DClicked, so the caller handles one event for either tap.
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
 * Miniaturka zdjęcia 3D.
 */
@Composable
fun GalleryPhoto3D(
    modifier: Modifier,
    item: GalleryPhoto3DItem,
    onPhoto3DClicked: (GalleryPhoto3DItem) -> Unit
) {
    // The caller's modifier controls layout, and onClickOnly makes the whole tile clickable.
    Box(
        modifier = modifier.onClickOnly { onPhoto3DClicked(item) }
    ) {
        // Fills the width and shows the product placeholder until the image loads; with no content
        // description, accessibility services skip it.
        AsyncImage(
            modifier = Modifier.fillMaxWidth(),
            model = ImageRequest.Builder(LocalContext.current)
                .data(item.photoUrl)
                .placeholder(R.drawable.product_image_placeholder)
                .build(),
            contentDescription = null
        )

        // Drawn after the image, so it appears on top, centred.
        XDIconButton(
            modifier = Modifier.align(Alignment.Center),
            iconName = XDResources.Icon.Photo36032,
            palette = XDThemeValues.colorPalette.white,
            size = XDIconButton.Size.L,
            variant = XDIconButton.Variant.Glass,
            disabled = false,
            onClick = { onPhoto3DClicked(item) }
        )
    }
}

/**
 * Design-time preview with a no-op click.
 */
@Composable
@MethodMarkerSecondary
private fun GalleryPhoto3DPreview() {
    GalleryPhoto3D(
        modifier = Modifier.fillMaxWidth(),
        item = GalleryPhoto3DItem(""),
        onPhoto3DClicked = {}
    )
}
