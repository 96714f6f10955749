/*
 * Sizes a toolbar from whether it has content, a navigation icon and action icons. Also strokes a
 * rounded border around an accordion section after its content is drawn, taking the radius, color
 * and width from the theme.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.util.dpToComposePx

fun Modifier.applyBarSize(
    contentPresent: Boolean,
    navigationIcon: ToolbarNavigationIcon,
    actionIcons: List<ToolbarActionIcon>
): Modifier {
    return this.then(
        if (!contentPresent && actionIcons.isEmpty() && navigationIcon == ToolbarNavigationIcon.None) {
            Modifier.height(0.dp)
        } else if (!contentPresent && actionIcons.isEmpty()) {
            Modifier.height(56.dp)
        } else {
            Modifier.fillMaxWidth()
        }
    )
}

public fun Modifier.drawAccordionBorder(
    borderTop: Boolean = false,
    borderBottom: Boolean = false
): Modifier = composed {
    val radius = XDThemeValues.radius.regular.dpToComposePx()
    val cornerRadius = CornerRadius(radius, radius)
    val borderColor = XDThemeValues.colors.border
    val borderWidth = XDThemeValues.borderWidth.normal.dpToComposePx()
    // Only the edges that carry a border get rounded corners
    val topCorners = if (borderTop) cornerRadius else CornerRadius.Zero
    val bottomCorners = if (!borderBottom) CornerRadius.Zero else cornerRadius
    Modifier.drawWithContent {
        // Content is drawn first so that the border stroke lies on top of it.
        drawContent()
        val path = Path()
        path.reset()
        path.addRoundRect(RoundRect(size.toRect(), topCorners, topCorners, bottomCorners, bottomCorners))
        path.close()
        // A Stroke is centered on the path, so half the border width falls outside the element's
        // bounds.
        drawPath(path, borderColor, style = Stroke(borderWidth))
    }
}
