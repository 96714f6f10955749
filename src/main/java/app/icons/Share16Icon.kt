/*
 * Builds a 16×16 outlined arrow pointing right, with a tail that curves down to the lower left, on
 * the first read of ResourceHolder.Share16. It caches the vector in a private file-level variable
 * and returns that same instance on later reads.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.Share16: ImageVector
    get() {
        // Returns the vector built on an earlier read and skips the builder.
        if (_Share16 != null) {
            return _Share16!!
        }
        _Share16 = ImageVector.Builder(
            name = "Share16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Two closed contours of opposite winding share this black fill. Under Compose's
            // default non-zero rule, the first contour cuts a hole in the second, so only a band
            // about one unit wide is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f
            ) {
                // Inner edge. The arrow tip is at (14.6907,7), and the head's back edge runs along
                // x=9 from y=2.53 to y=11.47. The tail's upper curve has radius 7.5 around
                // (8.5,12.5) and ends at (1,12.5).
                moveTo(9.0f, 2.5287f)
                lineTo(9.0f, 4.5f)
                curveTo(9.0f, 4.7761f, 8.7761f, 5.0f, 8.5f, 5.0f)
                curveTo(4.3579f, 5.0f, 1.0f, 8.3579f, 1.0f, 12.5f)
                curveTo(1.0f, 12.802f, 1.0178f, 13.1015f, 1.0531f, 13.3973f)
                curveTo(2.5193f, 10.7372f, 5.3426f, 9.0f, 8.5f, 9.0f)
                curveTo(8.7761f, 9.0f, 9.0f, 9.2239f, 9.0f, 9.5f)
                lineTo(9.0f, 11.4713f)
                lineTo(14.6907f, 7.0f)
                lineTo(9.0f, 2.5287f)
                close()
                // Outer edge. The head's tip is rounded at about x=16, and the head's back runs
                // along x=8 from y=1.5 to y=12.5.
                moveTo(8.0f, 1.5f)
                curveTo(8.0f, 1.0828f, 8.4808f, 0.8491f, 8.8089f, 1.1068f)
                lineTo(15.8089f, 6.6068f)
                curveTo(16.0637f, 6.807f, 16.0637f, 7.193f, 15.8089f, 7.3932f)
                lineTo(8.8089f, 12.8932f)
                curveTo(8.4808f, 13.1509f, 8.0f, 12.9172f, 8.0f, 12.5f)
                lineTo(8.0f, 10.0165f)
                // The tail's lower curve ends in a rounded point near (0.9,15.5), then climbs
                // through (0,12.5) back to (8,4.0145).
                curveTo(4.9469f, 10.2189f, 2.3249f, 12.261f, 1.3734f, 15.1561f)
                curveTo(1.2227f, 15.6146f, 0.5741f, 15.6146f, 0.4234f, 15.1561f)
                curveTo(0.144f, 14.3061f, 0.0f, 13.4125f, 0.0f, 12.5f)
                curveTo(0.0f, 7.9734f, 3.5383f, 4.2733f, 8.0f, 4.0145f)
                lineTo(8.0f, 1.5f)
                close()
            }
        }.build()

        return _Share16!!
    }

/**
 * Null until the getter's first run stores the built vector here. Only that getter assigns it.
 */
@Suppress("ObjectPropertyName", "EnumEntryName")
private var _Share16: ImageVector? = null

fun ResourceHolder.Share16Preview() {
}
