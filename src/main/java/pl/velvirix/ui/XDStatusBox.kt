package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun XDStatusBox(label: String, modifier: Modifier = Modifier) {
    val theme = XDThemeValues
    // Background comes before padding, so the tinted rounded shape also covers the 16dp by 6dp
    // padding around the label.
    Box(
        modifier = modifier
            .background(
                color = theme.color.statusBackground.copy(alpha = theme.opacity.statusBox.alpha),
                shape = RoundedCornerShape(theme.radius.statusBox),
            )
            .padding(horizontal = 16.dp, vertical = 6.dp),
    ) {
        Text(
            text = label,
            color = theme.color.onStatusBackground,
            style = theme.typography.statusLabel,
        )
    }
}

@XDThemePreviews
@Composable
private fun XDStatusBoxPreview() {
    XDStatusBox("StatusBoxPreview")
}
