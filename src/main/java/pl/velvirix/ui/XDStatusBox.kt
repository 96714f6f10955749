/*
 * Draws a text label inside a rounded, partly transparent status-colored box, with a sample-label
 * preview.
 */
package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.ThemePreviews

@Composable
fun XDStatusBox(label: String, modifier: Modifier = Modifier) {
    // Colors, opacity, corner radius and text style all come from XDThemeValues; only the padding
    // is fixed here.
    val theme = XDThemeValues
    // Background comes before padding, so the colored shape covers the padding and the text sits
    // 16 dp in horizontally and 6 dp vertically.
    Box(
        modifier = modifier
            .background(
                color = theme.color.statusBackground.copy(alpha = theme.opacity.opacity_80.float),
                shape = RoundedCornerShape(theme.radius.radius_8),
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Text(
            text = label,
            color = theme.color.onStatusBackground,
            style = theme.typography.label,
        )
    }
}

@ThemePreviews
@Composable
private fun XDStatusBoxPreview() {
    XDStatusBox("StatusBoxPreview")
}
