package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The screens' divider line; it is XDDivider with the same defaults.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    orientation: XDDivider.Orientation = XDDivider.Orientation.Horizontal,
    color: Color = XDThemeValues.color.divider,
) {
    XDDivider(modifier = modifier, thickness = thickness, orientation = orientation, color = color)
}
