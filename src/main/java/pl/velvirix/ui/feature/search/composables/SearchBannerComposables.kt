/*
 * Renders a search banner as a full-width, cropped image loaded asynchronously from the item's
 * photo URL and tinted with the theme surface color behind it. Tapping the image hands the same
 * item back through the click callback, so callers can read its tag or URL to decide what to open.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.PreviewMethodMarker

@Composable
fun SearchBanner(item: SearchBannerItem, onSearchBannerClick: (SearchBannerItem) -> Unit) {
    // A placeholder drawable shows until the request finishes, and crossfade blends the loaded
    // photo in over it.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(item.readPhotoUrl())
            .placeholder(R.drawable.ic_placeholder)
            .crossfade(true)
            .build(),
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onSearchBannerClick(item) }),
    )
}

@Composable
@Preview
@PreviewMethodMarker
private fun SearchBannerPreview() {
    // The preview passes an empty URL and a no-op click handler.
    SearchBanner(item = SearchBannerItem(photoUrl = ""), onSearchBannerClick = {})
}
