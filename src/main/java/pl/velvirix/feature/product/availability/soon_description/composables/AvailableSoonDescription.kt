/*
 * Renders the explanation shown for a product that will be available soon. It shows a header row
 * with the product's photo and name, then an intro paragraph and two sections, each a bold
 * subtitle over a body paragraph. Only the photo URL and name come from
 * AvailableSoonDescriptionItem. Every other text is a string resource, so the copy is the same for
 * every product. A private preview renders it without a photo URL.
 */
package pl.velvirix.feature.product.availability.soon_description.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay

@Composable
fun AvailableSoonDescription(
    item: AvailableSoonDescriptionItem,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the 16 dp padding is applied inside whatever size or
    // placement the caller sets.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same painter is shown while loading and when loading fails
            val placeholder = painterResource(R.drawable.product_image_placeholder)
            // The image is drawn at a fixed 72 by 60 dp and has no content description, and the
            // product name is the text beside it. A null URL, as in the preview, makes Coil fall
            // back to the error painter, so the placeholder is shown then too.
            AsyncImage(
                modifier = Modifier
                    .darkModeOverlay(
                        shape = RoundedCornerShape(XDThemeValues.radius.regular),
                        bordered = false
                    )
                    .size(width = 72.dp, height = 60.dp),
                model = item.productPhotoUrl,
                contentDescription = null,
                placeholder = placeholder,
                error = placeholder
            )
            Spacer(12.dp)
            // Weight 1 gives the name all the width left after the image and the 12 dp gap, so a
            // long name wraps inside the row instead of being pushed out of it.
            Text(
                modifier = Modifier.weight(1f),
                text = item.productName,
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body
            )
        }

        Spacer(16.dp)

        Text(
            text = stringResource(R.string.available_soon_description_intro),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        Spacer(12.dp)
        // Bold is set on top of the subtitle style. No spacer follows a header, so each header
        // sits directly above its paragraph, while 12 dp gaps separate the sections.
        Text(
            text = stringResource(R.string.available_soon_description_first_header),
            fontWeight = FontWeight.Bold,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.subtitle
        )
        Text(
            text = stringResource(R.string.available_soon_description_first_text),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
        Spacer(12.dp)
        Text(
            text = stringResource(R.string.available_soon_description_second_header),
            fontWeight = FontWeight.Bold,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.subtitle
        )
        Text(
            text = stringResource(R.string.available_soon_description_second_text),
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
    }
}

/**
 * The preview passes a null photo URL, so it shows the placeholder path rather than a loaded
 * image.
 */
@MethodMarker
@Composable
private fun AvailableSoonDescriptionPreview() {
    AvailableSoonDescription(
        item = AvailableSoonDescriptionItem(productPhotoUrl = null, productName = "Szamszung S69")
    )
}
