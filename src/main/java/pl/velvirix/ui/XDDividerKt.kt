package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDDivider.Orientation

/**
 * Draws a horizontal or vertical divider line between the content.
 * 
 * Position can be set by a [XDDivider.Orientation] type.
 * 
 * Line color, by default, is the theme's divider color.
 * 
 * @param modifier Standard Compose `Modifier`
 * @param orientation Position of the divider
 * @param thickness Divider's line thickness in `dp`
 * @param color [Color] of the divider's line
 */
@Composable
fun XDDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    orientation: Orientation = Orientation.Horizontal,
    color: Color = XDThemeValues.color.divider
) {
    // One dimension is fixed to thickness and the other fills the parent. A vertical divider
    // therefore needs a parent with a bounded height.
    val dividerModifier = when (orientation) {
        Orientation.Horizontal -> Modifier
            .fillMaxWidth()
            .height(thickness)
        Orientation.Vertical -> Modifier
            .fillMaxHeight()
            .width(thickness)
    }

    // The caller's modifier comes first, so any padding it adds stays outside the coloured area.
    // The background is painted only over the sized line.
    Box(
        modifier
            .then(dividerModifier)
            .background(color)
    )
}
