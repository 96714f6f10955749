/*
 * Renders a department's detail card from one DepartmentDetailsItem: a full-width cropped photo
 * loaded through Glide, then a row with the bold name and an optional caption for the
 * saved-as-default state, then a tappable location row. The only interaction is that location row,
 * which forwards taps to onShowOnMapClick. All text styling comes from XDThemeValues, and a
 * private preview renders the card with sample data.
 */
package pl.velvirix.feature.departments.details.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.feature.departments.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

/**
 * The caller's modifier is applied only to the outer Column, so size or padding passed in affects
 * the whole card, while each inner row builds its own modifier from scratch.
 */
@Composable
fun DepartmentDetails(
    item: DepartmentDetailsItem,
    onShowOnMapClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shown while the photo loads, when it fails and in previews
        val placeholder = painterResource(R.drawable.department_photo_placeholder)
        // photoUrl is nullable and is read through a lambda when the image loads. heightIn
        // reserves at least 200dp even before a bitmap arrives. Crop fills the full width and
        // trims any overflow instead of letterboxing.
        GlideImage(
            imageModel = { item.photoUrl },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 200.dp),
            component = rememberImageComponent {
                +PlaceholderPlugin.Loading(placeholder)
                +PlaceholderPlugin.Failure(placeholder)
            },
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            previewPlaceholder = R.drawable.department_photo_placeholder
        )

        // spacedBy(4.dp) adds a gap only between children, so the 4dp appears only when the
        // default caption is shown next to the name.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Text(
                    text = item.name,
                    style = XDThemeValues.typography.body.copy(
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold
                    )
                )
                if (item.isSavedToDefaults) {
                    // Rendered only when isSavedToDefaults is true, and tinted with the accent
                    // colour to set it apart from the name.
                    Text(
                        text = stringResource(R.string.department_details_saved_as_default),
                        style = XDThemeValues.typography.caption.copy(
                            color = XDThemeValues.colors.accent
                        )
                    )
                }
            }
        )

        // clickableWithRipple comes before padding, so the tap target and ripple cover the whole
        // row, including the 16dp padding. Inside, weight(1f) gives the text column the width left
        // after the icon and the 12dp gap, so long location text wraps instead of pushing past the
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithRipple(onClick = onShowOnMapClick)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                XDIcon(
                    icon = XDResources.Icon.Location24,
                    tint = XDThemeValues.colors.iconPrimary
                )
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Text(
                            text = item.locationDescription,
                            style = XDThemeValues.typography.caption.copy(
                                color = XDThemeValues.colors.textPrimary
                            )
                        )
                        Text(
                            text = stringResource(R.string.department_details_show_on_map),
                            style = XDThemeValues.typography.caption.copy(
                                color = XDThemeValues.colors.textSecondary
                            )
                        )
                    }
                )
            }
        )
    }
}

// PREVIEWS ================================================================================

@MethodMarker
@Composable
private fun DepartmentDetailsPreview() {
    // Uses a null photoUrl and isSavedToDefaults = true, so the preview shows both the placeholder
    // image and the default caption.
    DepartmentDetails(
        DepartmentDetailsItem(
            photoUrl = null,
            name = "DepartmentDetails",
            isSavedToDefaults = true,
            locationDescription = "locationDescription"
        ),
        onShowOnMapClick = {}
    )
}
