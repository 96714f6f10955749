/*
 * Returns a cached 24×24 phone vector. It is one black path made of an outer rounded rectangle and
 * a reversed inner one that the nonzero fill cuts out, with two marks drawn inside the cut-out
 * screen.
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

public fun ResourceHolder.getCellphoneIcon(): ImageVector = icon ?: ImageVector.Builder(
    name = "Cellphone24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f
).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
        // The outer body spans x 6–18 and y 2–22, with corners of radius 1.5 (control offset 1.5 ×
        // 0.5523 = 0.8284).
        moveTo(7.5f, 2.0f)
        lineTo(16.5f, 2.0f)
        curveTo(17.3284f, 2.0f, 18.0f, 2.6716f, 18.0f, 3.5f)
        lineTo(18.0f, 20.5f)
        curveTo(18.0f, 21.3284f, 17.3284f, 22.0f, 16.5f, 22.0f)
        lineTo(7.5f, 22.0f)
        curveTo(6.6716f, 22.0f, 6.0f, 21.3284f, 6.0f, 20.5f)
        lineTo(6.0f, 3.5f)
        curveTo(6.0f, 2.6716f, 6.6716f, 2.0f, 7.5f, 2.0f)
        close()
        // This contour runs counterclockwise and cancels the outer winding, which leaves a frame 1
        // unit thick with corners of radius 0.5.
        moveTo(7.5f, 3.0f)
        curveTo(7.2239f, 3.0f, 7.0f, 3.2239f, 7.0f, 3.5f)
        lineTo(7.0f, 20.5f)
        curveTo(7.0f, 20.7761f, 7.2239f, 21.0f, 7.5f, 21.0f)
        lineTo(16.5f, 21.0f)
        curveTo(16.7761f, 21.0f, 17.0f, 20.7761f, 17.0f, 20.5f)
        lineTo(17.0f, 3.5f)
        curveTo(17.0f, 3.2239f, 16.7761f, 3.0f, 16.5f, 3.0f)
        lineTo(7.5f, 3.0f)
        close()
        // A dot of radius 1 at (12, 19). Its winding makes the count nonzero again inside the
        // hole, so it shows filled.
        moveTo(12.0f, 20.0f)
        curveTo(12.5523f, 20.0f, 13.0f, 19.5523f, 13.0f, 19.0f)
        curveTo(13.0f, 18.4477f, 12.5523f, 18.0f, 12.0f, 18.0f)
        curveTo(11.4477f, 18.0f, 11.0f, 18.4477f, 11.0f, 19.0f)
        curveTo(11.0f, 19.5523f, 11.4477f, 20.0f, 12.0f, 20.0f)
        close()
        // A 4 × 1 bar at y 5–6, filled for the same reason.
        moveTo(10.0f, 5.0f)
        lineTo(14.0f, 5.0f)
        lineTo(14.0f, 6.0f)
        lineTo(10.0f, 6.0f)
        lineTo(10.0f, 5.0f)
        close()
    }
}.build().also { icon = it }
