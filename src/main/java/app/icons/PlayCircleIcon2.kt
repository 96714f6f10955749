/*
 * Builds a 32 by 32 black play button as a Compose ImageVector on ResourceHolder: a rounded
 * triangle inside a one-unit circular ring, each in its own even-odd path so their fills are
 * worked out separately. The first read builds and stores it in a file-private variable, and later
 * reads return that vector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _PlayCircle32: ImageVector? = null

val ResourceHolder.PlayCircle32: ImageVector
    get() {
        if (_PlayCircle32 != null) return _PlayCircle32!!
        
        _PlayCircle32 = ImageVector.Builder(
            name = "PlayCircle32",
            defaultWidth = 32.0.dp,
            defaultHeight = 32.0.dp,
            viewportWidth = 32.0f,
            viewportHeight = 32.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f
            ) {
                // Triangle with its left edge on x 12 from y 11.5 to 21.5 and its apex at
                // (21.5,16.5); the relative arcs round each corner.
                moveTo(12.272f, 11.063f)
                arcToRelative(0.553f, 0.553f, 0.0f, false, true, 0.535f, 0.013f)
                lineToRelative(8.445f, 5.0f)
                arcToRelative(0.494f, 0.494f, 0.0f, false, true, 0.248f, 0.424f)
                arcToRelative(0.494f, 0.494f, 0.0f, false, true, -0.248f, 0.424f)
                lineToRelative(-8.444f, 5.0f)
                arcToRelative(0.553f, 0.553f, 0.0f, false, true, -0.536f, 0.013f)
                arcTo(0.496f, 0.496f, 0.0f, false, true, 12.0f, 21.5f)
                verticalLineToRelative(-10.0f)
                curveToRelative(0.0f, -0.182f, 0.104f, -0.35f, 0.272f, -0.437f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
                strokeLineMiter = 4.0f
            ) {
                // Circles of radius 14 and 13 around (16,16), both wound the same way, so only the
                // even-odd rule leaves the band between them filled; under non-zero this would be
                // a solid disc.
                moveTo(30.0f, 16.0f)
                // 7.732 is 14 × 0.5523, the cubic quarter-circle handle; each reflectiveCurveTo
                // mirrors the previous second control point, e.g. (23.732,30) about (16,30) gives
                // (8.268,30).
                curveToRelative(0.0f, 7.732f, -6.268f, 14.0f, -14.0f, 14.0f)
                reflectiveCurveTo(2.0f, 23.732f, 2.0f, 16.0f)
                reflectiveCurveTo(8.268f, 2.0f, 16.0f, 2.0f)
                reflectiveCurveToRelative(14.0f, 6.268f, 14.0f, 14.0f)
                close()
                moveTo(29.0f, 16.0f)
                curveToRelative(0.0f, 7.18f, -5.82f, 13.0f, -13.0f, 13.0f)
                reflectiveCurveTo(3.0f, 23.18f, 3.0f, 16.0f)
                reflectiveCurveTo(8.82f, 3.0f, 16.0f, 3.0f)
                reflectiveCurveToRelative(13.0f, 5.82f, 13.0f, 13.0f)
                close()
            }
        }.build()
        return _PlayCircle32!!
    }
