/*
 * Lazily builds the 32 by 32 ClockTimeLasting32 icon on first read and returns the copy cached in
 * this file's private _icon afterwards. One black path holds two subpaths: a ring 1 unit thick,
 * broken in its upper left by an arrowhead, and an L-shaped pair of hands. With EvenOdd fill, any
 * spot inside both subpaths would be left empty, but here they never overlap.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.ClockTimeLasting32: ImageVector
    get() {
        if (_icon != null) {
            return _icon!!
        }
        _icon = ImageVector.Builder(
            name = "ClockTimeLasting32",
            defaultWidth = 32.dp,
            defaultHeight = 32.dp,
            viewportWidth = 32f,
            viewportHeight = 32f
        ).apply {
            // The hands reach at most about 6.5 units from the centre (16.5, 16.5), which is well
            // inside the ring's inner radius of 10.5, so both subpaths fill fully.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                moveTo(16f, 5.5f)
                curveTo(16f, 5.224f, 16.224f, 5f, 16.5f, 5f)
                // Each of these curves is a quarter circle of radius 11.5 around (16.5, 16.5); for
                // example, this one runs from (16.5, 5) to (28, 16.5). The outer edge goes
                // clockwise from the top round to the left side.
                curveTo(22.866f, 5f, 28f, 10.134f, 28f, 16.5f)
                curveTo(28f, 22.866f, 22.866f, 28f, 16.5f, 28f)
                curveTo(10.134f, 28f, 5f, 22.866f, 5f, 16.5f)
                curveTo(5f, 14.063f, 5.633f, 11.926f, 7.016f, 9.994f)
                // Arrowhead: the outline leaves the ring here, runs out to a tip near (6.3, 8.6)
                // and comes back, then rejoins the ring at (7.837, 10.564).
                lineTo(7.185f, 9.747f)
                lineTo(6.347f, 8.909f)
                curveTo(6.215f, 8.777f, 6.168f, 8.582f, 6.224f, 8.404f)
                curveTo(6.281f, 8.226f, 6.432f, 8.094f, 6.616f, 8.063f)
                lineTo(10.294f, 7.428f)
                curveTo(10.472f, 7.397f, 10.653f, 7.465f, 10.767f, 7.605f)
                curveTo(10.881f, 7.745f, 10.911f, 7.935f, 10.845f, 8.104f)
                lineTo(9.636f, 11.181f)
                curveTo(9.574f, 11.337f, 9.439f, 11.452f, 9.275f, 11.487f)
                curveTo(9.111f, 11.522f, 8.94f, 11.473f, 8.82f, 11.355f)
                lineTo(7.908f, 10.461f)
                lineTo(7.837f, 10.564f)
                // Inner edge at radius 10.5, traced back the other way to (16.5, 6); against the
                // outer radius of 11.5 this gives a ring 1 unit thick.
                curveTo(6.656f, 12.284f, 6f, 14.339f, 6f, 16.5f)
                curveTo(6f, 22.299f, 10.701f, 27f, 16.5f, 27f)
                curveTo(22.299f, 27f, 27f, 22.299f, 27f, 16.5f)
                curveTo(27f, 10.701f, 22.299f, 6f, 16.5f, 6f)
                curveTo(16.224f, 6f, 16f, 5.776f, 16f, 5.5f)
                close()
                // Hands: a 1-unit column from y 10 down to 18 joined to a 1-unit bar reaching out
                // to x 22, with each free end rounded by half-unit curves.
                moveTo(16.5f, 10f)
                curveTo(16.776f, 10f, 17f, 10.224f, 17f, 10.5f)
                verticalLineTo(17f)
                horizontalLineTo(21.5f)
                curveTo(21.776f, 17f, 22f, 17.224f, 22f, 17.5f)
                curveTo(22f, 17.776f, 21.776f, 18f, 21.5f, 18f)
                horizontalLineTo(16.5f)
                curveTo(16.224f, 18f, 16f, 17.776f, 16f, 17.5f)
                verticalLineTo(10.5f)
                curveTo(16f, 10.224f, 16.224f, 10f, 16.5f, 10f)
                close()
            }
        }.build()
        return _icon!!
    }

@Suppress("ObjectPropertyName")
private var _icon: ImageVector? = null
