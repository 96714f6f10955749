/*
 * Draws a tappable banner card: a 24 dp logo, a bold title over a subtitle, and a trailing arrow,
 * set on the background colour with 16 dp of outer padding. A tap passes the item's creative slot
 * to the caller's onClick. A private preview renders the card with the Listing1 slot and a click
 * handler that does nothing.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.spacer
import pl.velvirix.ui.feature.products.common.EvdaLiaBannerCreativeSlot
import androidx.compose.material.Text

@Composable
@MethodMarker
private fun ListingEvdaLiaPreview() {
    EvdaLia(
        item = EvdaLiaItem(EvdaLiaBannerCreativeSlot.Listing1),
        onClick = {}
    )
}

@Composable
fun EvdaLia(
    item: EvdaLiaItem,
    onClick: (EvdaLiaBannerCreativeSlot) -> Unit,
    modifier: Modifier = Modifier
) {
    // One shape is shared by the card's background, border and clip so that all three follow the
    // same rounded corners.
    val radius = RoundedCornerShape(XDThemeValues.radius.medium)
    Column {
        // The caller's modifier applies only to this outer box, not to the clickable card inside
        // it.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.background)
                .padding(16.dp)
        ) {
            // The clip comes before the click modifier so anything the click modifier draws stays
            // inside the rounded corners. The inner padding comes after it, so the padded area
            // also responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(XDThemeValues.color.surface, radius)
                    .border(1.dp, XDThemeValues.color.border, radius)
                    .clip(radius)
                    .clickableWithRipple({ onClick.invoke(item.creativeSlot) })
                    .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description marks the logo as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.virtual_assistant_halo_face_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp, 24.dp)
                )
                spacer(12.dp)
                // A weight of 1f gives the text all the width left after the logo, spacer and
                // arrow, which pushes the arrow to the card's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.virtual_assistant_listing_banner_title),
                        color = XDThemeValues.color.subtitle,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.body
                    )
                    Text(
                        text = stringResource(R.string.virtual_assistant_listing_banner_subtitle),
                        color = XDThemeValues.color.subtitle,
                        style = XDThemeValues.typography.body
                    )
                }
                // The arrow has no click handler of its own, so a tap on it is handled by the
                // card's click.
                XDIcon(
                    icon = XDResources.Icon.ArrowRight20
                )
            }
        }
    }
}
