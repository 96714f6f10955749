/*
 * Builds a 16 by 16 downward arrow with a long shaft as an ImageVector on first read and keeps it
 * in a private file-level cache, so every ResourceHolder receiver gets the same instance. A single
 * black-filled closed contour outlines the shaft, both arms and the tip together.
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

public val ResourceHolder.LongArrowDown16: ImageVector
    get() {
        if (_LongArrowDown16 != null) {
                return _LongArrowDown16!!
            }
        _LongArrowDown16 = ImageVector.Builder(
                name = "LongArrowDown16",
                defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp,
                viewportWidth = 16.0f,
                viewportHeight = 16.0f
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
                    // The shaft is 1 unit wide, from x 7.75 to 8.75, and has a half-circle top of
                    // radius 0.5 centred at (8.25,3.5).
                    moveTo(8.25f, 3.0f)
                    curveTo(8.5261f, 3.0f, 8.75f, 3.2239f, 8.75f, 3.5f)
                    lineTo(8.75f, 11.791f)
                    // The right arm runs diagonally out to a round end centred at (11,10.25). The
                    // tip is another 0.5-radius round end centred at (8.25,13), and the left arm
                    // mirrors the right around x 8.25, ending at (5.5,10.25).
                    lineTo(10.6464f, 9.8964f)
                    curveTo(10.8417f, 9.7012f, 11.1583f, 9.7012f, 11.3536f, 9.8964f)
                    curveTo(11.5488f, 10.0917f, 11.5488f, 10.4083f, 11.3536f, 10.6036f)
                    lineTo(8.6036f, 13.3536f)
                    curveTo(8.4083f, 13.5488f, 8.0917f, 13.5488f, 7.8964f, 13.3536f)
                    lineTo(5.1464f, 10.6036f)
                    curveTo(4.9512f, 10.4083f, 4.9512f, 10.0917f, 5.1464f, 9.8964f)
                    curveTo(5.3417f, 9.7012f, 5.6583f, 9.7012f, 5.8536f, 9.8964f)
                    lineTo(7.75f, 11.793f)
                    lineTo(7.75f, 3.5f)
                    curveTo(7.75f, 3.2239f, 7.9739f, 3.0f, 8.25f, 3.0f)
                    close()
                }
            }.build()
        // The field is non-null here because it was assigned one statement earlier, so the `!!`
        // cannot throw on this path.
        return _LongArrowDown16!!
    }

private var _LongArrowDown16: ImageVector? = null

// Intentionally empty.
public fun ResourceHolder.LongArrowDown16Sample() {
}

// Intentionally empty.
private fun LongArrowDown16Preview() {
}
