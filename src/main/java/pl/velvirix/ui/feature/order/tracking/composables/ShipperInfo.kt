/*
 * Draws one shipper row: a 56 dp logo loaded through Glide, the shipper's name, and up to two icon
 * buttons for calling and opening the web. Each button appears only when its flag on the
 * ShipperInfoItem is true. A click hands the whole item back to the caller, so the screen decides
 * how to place the call or which page to open. The same placeholder drawable stands in for the
 * logo while it loads, after it fails, and in previews.
 */
package pl.velvirix.ui.feature.order.tracking.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.spacer
import pl.velvirix.ui.darkModeOverlay

@Composable
fun ShipperInfo(
    item: ShipperInfoItem,
    onCallClick: (ShipperInfoItem) -> Unit,
    onWebClick: (ShipperInfoItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(color = XDThemeValues.color.background)
            .padding(all = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Shown while the logo loads and when it fails to load
        val placeholder = painterResource(R.drawable.ic_placeholder)

        // ContentScale.Inside shrinks a logo larger than 56 dp to fit, but never enlarges a
        // smaller one.
        GlideImage(
            imageModel = { item.logoUrl },
            modifier = Modifier
                .size(56.dp, 56.dp)
                .darkModeOverlay(),
            imageOptions = ImageOptions(contentScale = ContentScale.Inside),
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholder)
                +PlaceholderPlugin.Failure(placeholder)
            },
            previewPlaceholder = R.drawable.ic_placeholder,
        )

        spacer(16.dp)

        // Weight 1f gives the name all the width left after the logo, spacers and buttons, so the
        // buttons stay at the row's end even when the name is short.
        Text(
            text = item.name,
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.listItem,
            modifier = Modifier.weight(1f)
        )

        // Each optional button brings its own leading 16 dp spacer, so a hidden button leaves no
        // stray gap. With both flags false, the name runs up to the right padding.
        if (item.isPhoneNumberAvailable) {
            spacer(16.dp)

            XDIconButton(
                onClick = { onCallClick(item) },
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                iconName = XDResources.Icon.Phone24,
            )
        }

        if (item.isTrackingUrlAvailable) {
            spacer(16.dp)

            XDIconButton(
                onClick = { onWebClick(item) },
                variant = XDIconButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                iconName = XDResources.Icon.Globe24,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun ShipperInfoPreview() {
    ShipperInfo(
        ShipperInfoItem("", "Shipper", true, true),
        onCallClick = {},
        onWebClick = {},
    )
}
