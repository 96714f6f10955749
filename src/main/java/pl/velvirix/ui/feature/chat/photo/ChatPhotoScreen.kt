/*
 * Shows one photo fullscreen from a URL, with a back button floating over its top-left corner.
 * Scaffold supplies the themed background and content padding. The Box applies that padding so the
 * photo and button stay clear of the system bars. The back button just calls the caller's
 * onNavigateUp.
 */
package pl.velvirix.ui.feature.chat.photo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.GalleryPhotoItem
import pl.velvirix.lib_composables.GalleryPhoto
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues

@Composable
fun ChatPhotoScreen(
    photoUrl: String,
    onNavigateUp: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = XDThemeValues.colors.background,
    ) {
        // padding(it) followed by consumeWindowInsets(it) marks these insets as already handled,
        // so inset-aware children inside do not pad for them a second time.
        Box(
            modifier = Modifier
                .padding(it)
                .consumeWindowInsets(it)
                .fillMaxSize()
        ) {
            // Tapping or zooming the photo does nothing else on this screen.
            GalleryPhoto(
                modifier = Modifier.fillMaxSize(),
                item = GalleryPhotoItem(
                    photoUrl = photoUrl,
                    isFullscreen = true,
                ),
                onPhotoClicked = {},
                onZoom = {}
            )

            // Declared after GalleryPhoto, so it draws on top of the photo within the Box, inset
            // 16dp from the start and 12dp from the top of the padded area.
            XDIconButton(
                onClick = onNavigateUp,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .align(Alignment.TopStart),
                variant = XDIconButton.Variant.Glass,
                palette = XDThemeValues.palettes.primary,
                size = XDIconButton.Size.XS,
                iconName = XDResources.Icon.ArrowBack24,
            )
        }
    }
}
