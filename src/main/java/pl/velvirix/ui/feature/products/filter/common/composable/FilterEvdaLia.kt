/*
 * Shows a full-width banner row on the surface-variant color: an animated logo, two lines of
 * secondary-colored text from string resources, and a right arrow icon. The whole row is one click
 * target that calls onClick, and a preview renders it with a no-op handler.
 */
package pl.velvirix.ui.feature.products.filter.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.feature.virtual_assistant.composables.EvdaLiaAnimatedLogo
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import androidx.compose.material3.Text
import pl.velvirix.ui.spacer

@Composable
fun FilterEvdaLia(onClick: () -> Unit) {
    // Clickable comes before padding in the chain, so the tap area and ripple cover the padded
    // row, not just its content.
    Row(
        Modifier.fillMaxWidth()
            .background(XDThemeValues.color.surfaceVariant)
            .clickableWithRipple(onClick = onClick)
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        EvdaLiaAnimatedLogo(24.dp)
        spacer(12.dp)
        // Weight 1f gives the text column all the width left after the logo and spacer, which
        // keeps the arrow at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.virtual_assistant_filter_banner_first_line),
                style = XDThemeValues.typography.body,
                color = XDThemeValues.color.textSecondary
            )
            // Uses the same style and color as the first line, and only the bold weight sets the
            // second line apart.
            Text(
                text = stringResource(R.string.virtual_assistant_filter_banner_second_line),
                style = XDThemeValues.typography.body,
                fontWeight = FontWeight.Bold,
                color = XDThemeValues.color.textSecondary
            )
        }

        XDIcon(icon = XDResources.Icon.ArrowRight20)
    }
}

@MethodMarker
@Composable
private fun FilterEvdaLiaPreview() {
    FilterEvdaLia({})
}
