/*
 * Renders one delivery point as a clickable row with three parts: an optional icon loaded by Coil,
 * a text column with the name, address, city and optional location description, and a trailing
 * arrow. Availability sets the colour of the name, address, city and info icon. Available points
 * use the primary text colour. Unavailable ones use the secondary colour and also get an
 * "unavailable" suffix and an info icon. Saved points get an accent-coloured suffix after the
 * name. A tap anywhere on the row passes the same item back through onClick.
 */
package pl.velvirix.feature.delivery_points.map.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.svg.SvgDecoder

import pl.velvirix.feature.delivery_points.DeliveryPointsResources

import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import androidx.compose.ui.tooling.preview.Preview
import pl.velvirix.ui.spacer

import app.text.space

/**
 * Uses an unavailable, unsaved point with no icon, so the icon slot is skipped while the
 * unavailable suffix and info icon appear.
 */
@Preview
@Composable
private fun DeliveryPointPreview() {
    DeliveryPoint(
        item = DeliveryPointItem(
            buildingNumber = "",
            city = "30-374 Kraków",
            name = "Paczkomat® KRA07A",
            id = "KRA07A",
            locationDescription = "Stacja paliw LOTOS 500m od Tesco",
            icon = null,
            saved = false,
            street = "Kapelanka 14",
            openingHours = listOf("opening", "hours"),
            isAvailable = false,
            tag = null
        ),
        onClick = {}
    )
}

@Composable
fun DeliveryPoint(
    item: DeliveryPointItem,
    onClick: (item: DeliveryPointItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Reused for the start, top and bottom padding and for the gap after the icon, while the end
    // padding is a smaller 12.dp.
    val horizontalPadding = 16.dp
    val color = XDTheme.color
    // Shared by the name, address, city and info icon, but not by the location description, which
    // always uses the secondary colour.
    val textColor = if (item.isAvailable) color.textPrimary else color.textSecondary

    // Background and click handling come before padding in the modifier chain, so both the ripple
    // and the tap area cover the padded space.
    Row(
        modifier
            .background(color.surface)
            .clickableWithRipple({ onClick.invoke(item) })
            .padding(
                start = horizontalPadding,
                top = horizontalPadding,
                end = 12.dp,
                bottom = horizontalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When the icon id is present, it is passed as Coil data with an SVG decoder, and the
        // placeholder drawable shows while loading and again if loading fails.
        item.icon?.let { painterResource ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(painterResource)
                    .decoderFactory(SvgDecoder.Factory())
                    .placeholder(DeliveryPointsResources.Drawables.delivery_point_placeholder)
                    .error(DeliveryPointsResources.Drawables.delivery_point_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
        }

        // Runs whether or not an icon was drawn.
        spacer(horizontalPadding)

        // weight(1f) gives the text column whatever width the icon, spacers and arrow leave over.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildAnnotatedString {
                        append(item.name)
                        // Suffixes follow the name in a fixed order, each after String.space():
                        // the accent saved label, then the unavailable label, so a saved
                        // unavailable point reads name, saved, unavailable.
                        if (item.saved) {
                            append(String.space())
                            withStyle(SpanStyle(color = color.accent)) {
                                append(stringResource(DeliveryPointsResources.Strings.delivery_point_saved))
                            }
                        }
                        if (!item.isAvailable) {
                            append(String.space())
                            append(stringResource(DeliveryPointsResources.Strings.delivery_point_unavailable))
                        }
                    },
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    style = XDTheme.typography.body.copy(fontWeight = FontWeight.Bold)
                )
                // Appears only for unavailable points and is tinted with the same secondary colour
                // as the text.
                if (!item.isAvailable) {
                    spacer(4.dp)
                    XDIcon(
                        icon = XDResources.Icon.InfoCircle20,
                        tint = textColor
                    )
                }
            }

            spacer(8.dp)

            // Street and building number fill the address format string, and an empty building
            // number is still passed through.
            Text(
                text = stringResource(
                    DeliveryPointsResources.Strings.delivery_point_address,
                    item.street,
                    item.buildingNumber
                ),
                color = textColor,
                style = XDTheme.typography.bodyRegular
            )
            spacer(4.dp)
            Text(
                text = item.city,
                color = textColor,
                style = XDTheme.typography.bodyRegular
            )
            // A null description skips both the spacer and the text, so no gap is left.
            item.locationDescription?.let {
                spacer(4.dp)
                Text(
                    text = it,
                    color = XDTheme.color.textSecondary,
                    style = XDTheme.typography.bodyRegular,
                )
            }
        }
        spacer(8.dp)
        // Centred vertically, although the row aligns its other children to the top.
        XDIcon(
            modifier = Modifier.align(Alignment.CenterVertically),
            icon = XDResources.Icon.ArrowRight20,
            tint = XDTheme.color.iconSecondary
        )
    }
}
