/*
 * Shows a photo loaded from the item's URL that the user can pinch-zoom and tap, with a bundled
 * drawable if loading fails. One zoom state drives both the zoomable modifier and a debounced
 * watcher of its scale, which calls onZoom whenever the scale settles away from 1x. A tap passes
 * the item to onPhotoClicked.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.text.empty
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import kotlinx.coroutines.flow.debounce
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * The scale must stay unchanged this long before it is checked, so a pinch that changes it every
 * frame is reported only once it pauses.
 */
private const val debounceMillis = 50L

@Composable
@Suppress("UndocumentedPublicFunction")
fun GalleryPhoto(
    modifier: Modifier,
    item: GalleryPhotoItem,
    onPhotoClicked: (GalleryPhotoItem) -> Unit,
    onZoom: () -> Unit,
) {
    // This state is shared by the effect below and the zoomable modifier, so scale changes from
    // gestures reach the watcher.
    val animatableZoom = rememberZoomState()

    // Reports a zoom once the scale has settled away from 1x.
    LaunchedEffect(key1 = animatableZoom) {
        snapshotFlow { animatableZoom.scale }
            .debounce(debounceMillis)
            .collect {
                // Each settle at a scale other than 1x triggers a call, so zooming to 2x and then
                // to 3x gives two calls, and returning to 1x gives none.
                if (it != 1f) onZoom()
            }
    }

    // ContentEdge passes scroll gestures to a parent only once the zoomed content reaches its
    // edge.
    AsyncImage(
        model =
            ImageRequest
                .Builder(LocalContext.current)
                .data(item.photoUrl)
                .error(R.drawable.gallery_photo_default_image)
                .build(),
        contentDescription = null,
        modifier =
            modifier
                .zoomable(
                    zoomState = animatableZoom,
                    scrollGesturePropagation = ScrollGesturePropagation.ContentEdge,
                    onTap = remember(onPhotoClicked, item) { { onPhotoClicked(item) } },
                ),
    )
}

@MethodMarkerSecondary
@Composable
private fun GalleryPhotoPreview() {
    // Only the preview tooling calls this, with no-op callbacks.
    GalleryPhoto(
        modifier = Modifier.fillMaxSize(),
        item = GalleryPhotoItem(photoUrl = empty(), isFullscreen = true),
        onPhotoClicked = {},
        onZoom = {},
    )
}
