/*
 * Renders a drawer body that shows an info icon next to the supplied tooltip text, then a divider
 * and a full-width confirm button. The dialog holds no state of its own. The caller provides both
 * the text and the close action, and the button passes its click straight to onClose. In this flow
 * the drawer fragment supplies both of them. The preview feeds in a long sentence so the wrapping
 * behaviour of the tooltip can be checked.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition_feature_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun AdditionFeatureDetailsDialog(
    tooltip: String,
    onClose: () -> Unit
) = DrawerContent {
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            XDIcon(
                icon = XDResources.Icon.InfoCircle20,
                tint = XDThemeValues.color.primary
            )
            spacer(12.dp)
            // weight(1f) gives the text all the row width left after the icon and the 12dp gap, so
            // a long tooltip wraps inside the row instead of overflowing it.
            Text(
                modifier = Modifier.weight(1f),
                text = tooltip,
                color = XDThemeValues.color.text,
                style = XDThemeValues.typography.body
            )
        }
        spacer(16.dp)
        XDDivider()
        spacer(4.dp)
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The label comes from a string resource, while onClose is passed through unchanged,
            // so dismissing the drawer is decided entirely by the caller.
            XDButton(
                text = stringResource(id = R.string.addition_feature_details_confirm_button),
                onClick = onClose,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Invisible,
                size = XDButton.Size.L
            )
        }
    }
}

@MethodMarker
@Composable
private fun AdditionFeatureDetailsDialogPreview() {
    // The long placeholder text spans several lines, which exercises the wrapping that the
    // weighted Text provides.
    AdditionFeatureDetailsDialog(
        tooltip = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        onClose = {}
    )
}
