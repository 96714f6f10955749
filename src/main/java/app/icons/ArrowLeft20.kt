/*
 * Builds a 20 by 20 left-pointing chevron as a Compose ImageVector on first access and caches it
 * in a private file-level field. Every later read of the ResourceHolder extension returns that
 * same instance. The viewport matches the default size, so one path unit is one dp.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.ArrowLeft20: ImageVector
    get() {
        if (_ArrowLeft20 != null) {
                return _ArrowLeft20!!
            }
        _ArrowLeft20 = ImageVector.Builder(
                name = "ArrowLeft20",
                defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp,
                viewportWidth = 20.0f,
                viewportHeight = 20.0f
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.NonZero
                ) {
                    // The outline traces a 1-unit-wide stroke from (12,15) to (7,10) to (12,5).
                    // Both ends and the tip are half-circles of radius 0.5; for example, this
                    // first curve runs from (12.3536,14.6464) to (12.3536,15.3536) around the
                    // centre (12,15).
                    moveTo(12.3536f, 14.6464f)
                    curveTo(12.5488f, 14.8417f, 12.5488f, 15.1583f, 12.3536f, 15.3536f)
                    curveTo(12.1583f, 15.5488f, 11.8417f, 15.5488f, 11.6464f, 15.3536f)
                    lineTo(6.6464f, 10.3536f)
                    curveTo(6.4512f, 10.1583f, 6.4512f, 9.8417f, 6.6464f, 9.6464f)
                    lineTo(11.6464f, 4.6464f)
                    curveTo(11.8417f, 4.4512f, 12.1583f, 4.4512f, 12.3536f, 4.6464f)
                    curveTo(12.5488f, 4.8417f, 12.5488f, 5.1583f, 12.3536f, 5.3536f)
                    // The inner corner of the bend sits at 7 + 0.7071, which is the 0.5 half-width
                    // pushed along the 45-degree edges, so both arms keep the same width into the
                    // bend.
                    lineTo(7.7071f, 10.0f)
                    lineTo(12.3536f, 14.6464f)
                    close()
                }
            }.build()
        return _ArrowLeft20!!
    }

/**
 * Null until the getter first runs, then holds the one built vector; because it is top-level and
 * private, it is shared by every receiver.
 */
private var _ArrowLeft20: ImageVector? = null

// Intentionally empty.
public fun ResourceHolder.ArrowLeft20Sample() {
}

// Intentionally empty.
private fun ArrowLeft20Preview() {
}
