/*
 * Builds a 32-unit black magnifier-shaped icon, a ring with a diagonal handle, as an extension
 * property on ResourceHolder. The getter builds it on the first read and keeps it in a private
 * file-level variable for later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Loupe32: ImageVector
    get() {
        if (_loupe32 != null) {
            // The !! is needed because a mutable top-level var is not smart-cast after a null
            // check.
            return _loupe32!!
        }
        _loupe32 = Builder(name = "Loupe32", defaultWidth = 32.0.dp, defaultHeight = 32.0.dp,
                viewportWidth = 32.0f, viewportHeight = 32.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // One contour forms the handle and the outer circle. It leaves the circle at
                // (20.86,20.14), runs to a rounded end near (25.5,25.5), comes back at
                // (20.16,20.85), then goes clockwise round a radius-8.5 circle centred at
                // (14.5,14.5).
                moveTo(20.862f, 20.1371f)
                lineTo(25.8542f, 25.1471f)
                curveTo(26.0491f, 25.3427f, 26.0485f, 25.6593f, 25.8529f, 25.8542f)
                curveTo(25.6573f, 26.0491f, 25.3407f, 26.0485f, 25.1458f, 25.8529f)
                lineTo(20.1559f, 20.8453f)
                curveTo(18.6534f, 22.1855f, 16.6718f, 23.0f, 14.5f, 23.0f)
                curveTo(9.8056f, 23.0f, 6.0f, 19.1944f, 6.0f, 14.5f)
                curveTo(6.0f, 9.8056f, 9.8056f, 6.0f, 14.5f, 6.0f)
                curveTo(19.1944f, 6.0f, 23.0f, 9.8056f, 23.0f, 14.5f)
                curveTo(23.0f, 16.6628f, 22.1923f, 18.6369f, 20.862f, 20.1371f)
                lineTo(20.862f, 20.1371f)
                close()
                // Inner circle of radius 7.5, traced counter-clockwise. Under NonZero it cancels
                // the outer winding and leaves a 1-unit ring.
                moveTo(14.5f, 22.0f)
                curveTo(18.6421f, 22.0f, 22.0f, 18.6421f, 22.0f, 14.5f)
                curveTo(22.0f, 10.3579f, 18.6421f, 7.0f, 14.5f, 7.0f)
                curveTo(10.3579f, 7.0f, 7.0f, 10.3579f, 7.0f, 14.5f)
                curveTo(7.0f, 18.6421f, 10.3579f, 22.0f, 14.5f, 22.0f)
                close()
            }
        }.build()
        return _loupe32!!
    }

// Built on first access, then reused.
private var _loupe32: ImageVector? = null
