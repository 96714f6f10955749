/*
 * Shows an energy label image, loaded from a URL, in a dialog with a close button in its top end
 * corner. The image and the button share one Box that is larger than the image by the button's
 * height on both axes. The close button and any dismiss request from the dialog both call the same
 * onDismiss.
 */
package pl.velvirix.feature.product.energy_label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.lib_composables.R
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyLabelDialog(energyLabelIconUrl: String, onDismiss: () -> Unit) {
    // One painter serves as both the loading placeholder and the image shown when loading fails.
    val energyLabelErrorPlaceholder = painterResource(R.drawable.image_placeholder)

    val dialogWidth = 240.dp
    val dialogHeight = 485.dp

    val closeButtonSize = XDIconButton.Size.L
    // The button height is used as the offset on both axes; if it were 40 dp, the Box would be 280
    // by 525 dp.
    val closeButtonOffset = closeButtonSize.height.dp

    BasicAlertDialog(onDismissRequest = onDismiss) {
        // Extra room on both axes so the close button in the top end corner does not cover the label
        Box(
            modifier = Modifier
                .width(dialogWidth + closeButtonOffset)
                .height(dialogHeight + closeButtonOffset),
            contentAlignment = Alignment.TopStart,
        ) {
            XDIconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd),
                variant = XDIconButton.Variant.Secondary,
                palette = XDThemeValues.colorPalette.black,
                size = closeButtonSize,
                iconName = XDResources.Icon.Exit24,
            )

            // The image is pinned to the bottom start at exactly the label size. This leaves a
            // strip the width of the offset along the top and end edges for the button.
            AsyncImage(
                model = energyLabelIconUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(dialogHeight)
                    .width(dialogWidth)
                    .align(Alignment.BottomStart),
                placeholder = energyLabelErrorPlaceholder,
                error = energyLabelErrorPlaceholder,
            )
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun EnergyLabelPreview() {
    EnergyLabelDialog("", {})
}
