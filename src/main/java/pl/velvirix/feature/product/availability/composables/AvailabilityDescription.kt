/*
 * Draws one availability description block: a row with the product photo beside its name, then a
 * bold accent title and a secondary description beneath. The photo is loaded asynchronously
 * through Coil from the item's URL. Both texts arrive as deferrable strings and are turned into
 * text only here, using the current Android context. A marked preview renders the block with
 * sample Polish text and no photo URL.
 */
package pl.velvirix.feature.product.availability.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.spacer

@Composable
fun AvailabilityDescription(item: AvailabilityDescriptionItem, modifier: Modifier = Modifier) {
    // Read once and shared by both resolve calls below, so the item can hold text that is only
    // resolved at composition time.
    val context = LocalContext.current
    // The caller's modifier comes first and the block padding is added to it, so outer layout
    // settings and this inner spacing both apply.
    Column(
        modifier
            .padding(start = 24.dp, end = 24.dp, top = 12.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same painter serves as placeholder and as error image
            val placeholder = painterResource(id = R.drawable.product_placeholder)
            // The image slot is fixed at 80 by 66 dp whatever the photo's real size, keeping the
            // row height steady while loading or on failure.
            AsyncImage(
                model = item.productPhotoUrl,
                contentDescription = null,
                modifier = Modifier
                    .darkModeOverlay(
                        shape = RoundedCornerShape(XDThemeValues.radius.regular),
                        bordered = false,
                    )
                    .size(width = 80.dp, height = 66.dp),
                placeholder = placeholder,
                error = placeholder,
            )
            // Sits between a fixed-size image and a weighted text, so the gap stays 16 dp for any
            // name length.
            spacer(16.dp)
            // The weight gives the name only the width left after the image and spacer, so a long
            // name wraps instead of pushing the photo out.
            Text(
                text = item.productName,
                modifier = Modifier.weight(1f),
                color = XDThemeValues.colors.textPrimary,
                style = XDThemeValues.typography.body,
            )
        }
        spacer(16.dp)
        // The title is in accent colour and bold, set 16 dp below the photo row.
        Text(
            text = item.availabilityTitle.resolve(context),
            color = XDThemeValues.colors.textAccent,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        spacer(8.dp)
        // Only 8 dp under the title, half the gap above it, in secondary colour.
        Text(
            text = item.availabilityDescription.resolve(context),
            color = XDThemeValues.colors.textSecondary,
            style = XDThemeValues.typography.body,
        )
    }
}

/**
 * With a null photo URL the image slot shows the shared placeholder painter, since it is also the
 * error image.
 */
@MethodMarker
@Composable
private fun AvailabilityDescriptionPreview() {
    AvailabilityDescription(
        item = AvailabilityDescriptionItem(
            productPhotoUrl = null,
            productName = "Szamszung S69",
            availabilityTitle = "Dostępny".toDeferrableString(),
            availabilityDescription = "Po zakupie tego produktu zostanie on wysłany na podstawie wybranego przez Ciebie sposobu dostawy.".toDeferrableString(),
        ),
    )
}
