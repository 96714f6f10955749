/*
 * Builds a double down-chevron once and keeps it in a file-private field, so later reads skip the
 * builder. The path has two closed contours of the same shape, with the second shifted 6 units
 * lower. Each contour is a 1-unit-wide V whose tip points down at x = 12.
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

public val ResourceHolder.ScrollDown24: ImageVector
    get() {
        if (_scrolldown24 != null) {
            return _scrolldown24!!
        }
        _scrolldown24 = Builder(name = "ScrollDown24", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero) {
                // Starts at the left of the rounded tip, which is a half circle of radius 0.5
                // around (12, 12). At 45°, that radius gives 12 − 0.3536 = 11.6464 and 12 + 0.3536
                // = 12.3536.
                moveTo(11.6464f, 12.3536f)
                lineTo(6.1464f, 6.8536f)
                curveTo(5.9512f, 6.6583f, 5.9512f, 6.3417f, 6.1464f, 6.1464f)
                curveTo(6.3417f, 5.9512f, 6.6583f, 5.9512f, 6.8536f, 6.1464f)
                // The inner notch sits at y = 11.2929, which is 0.5 × √2 ≈ 0.7071 above the point
                // (12, 12) where the arms' centre lines meet.
                lineTo(12.0f, 11.2929f)
                lineTo(17.1464f, 6.1464f)
                curveTo(17.3417f, 5.9512f, 17.6583f, 5.9512f, 17.8536f, 6.1464f)
                curveTo(18.0488f, 6.3417f, 18.0488f, 6.6583f, 17.8536f, 6.8536f)
                lineTo(12.3536f, 12.3536f)
                curveTo(12.1583f, 12.5488f, 11.8417f, 12.5488f, 11.6464f, 12.3536f)
                close()
                // Each y here is the first contour's y plus 6, for example 12.3536 → 18.3536 and
                // 11.2929 → 17.2929. The two contours do not overlap, so neither is cut by the
                // fill rule.
                moveTo(11.6464f, 18.3536f)
                lineTo(6.1464f, 12.8536f)
                curveTo(5.9512f, 12.6583f, 5.9512f, 12.3417f, 6.1464f, 12.1464f)
                curveTo(6.3417f, 11.9512f, 6.6583f, 11.9512f, 6.8536f, 12.1464f)
                lineTo(12.0f, 17.2929f)
                lineTo(17.1464f, 12.1464f)
                curveTo(17.3417f, 11.9512f, 17.6583f, 11.9512f, 17.8536f, 12.1464f)
                curveTo(18.0488f, 12.3417f, 18.0488f, 12.6583f, 17.8536f, 12.8536f)
                lineTo(12.3536f, 18.3536f)
                curveTo(12.1583f, 18.5488f, 11.8417f, 18.5488f, 11.6464f, 18.3536f)
                close()
            }
        }
        .build()
        return _scrolldown24!!
    }

private var _scrolldown24: ImageVector? = null
