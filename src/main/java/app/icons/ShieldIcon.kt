/*
 * Returns a cached 24×24 shield outline drawn as two nested contours in one black path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first use and reused afterwards.
private var icon: ImageVector? = null

public fun ResourceHolder.getShieldIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "Shield24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // The outer shield runs clockwise from a rounded apex near (12, 1). Its straight sides go
        // down to y 12.569, then curve into a rounded point near y 22.97.
        moveTo(11.787f, 1.048f)
        curveTo(11.922f, 0.984f, 12.078f, 0.984f, 12.213f, 1.048f)
        lineTo(20.713f, 5.048f)
        curveTo(20.888f, 5.13f, 21.0f, 5.306f, 21.0f, 5.5f)
        verticalLineTo(12.569f)
        curveTo(21.0f, 15.801f, 19.289f, 18.792f, 16.503f, 20.431f)
        lineTo(12.507f, 22.782f)
        curveTo(12.194f, 22.966f, 11.806f, 22.966f, 11.493f, 22.782f)
        lineTo(7.496f, 20.431f)
        curveTo(4.711f, 18.792f, 3.0f, 15.801f, 3.0f, 12.569f)
        verticalLineTo(5.5f)
        curveTo(3.0f, 5.306f, 3.112f, 5.13f, 3.287f, 5.048f)
        lineTo(11.787f, 1.048f)
        close()
        // The inner shield sits about 1 unit in and runs counterclockwise, so the nonzero fill
        // leaves only the band between the two contours.
        moveTo(12.0f, 2.052f)
        lineTo(3.999f, 5.817f)
        lineTo(4.0f, 12.569f)
        curveTo(4.0f, 15.351f, 5.423f, 17.932f, 7.759f, 19.419f)
        lineTo(8.004f, 19.569f)
        lineTo(12.0f, 21.92f)
        lineTo(15.997f, 19.569f)
        curveTo(18.477f, 18.11f, 20.0f, 15.447f, 20.0f, 12.569f)
        lineTo(19.999f, 5.816f)
        lineTo(12.0f, 2.052f)
        close()
    }
}.build().also { icon = it }
