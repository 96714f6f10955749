/*
 * Builds a 20 by 20 graphic of a cross inside a circular ring as a Compose ImageVector extension
 * on ResourceHolder. It is built on the first read and returned from a file-private field
 * afterwards. A single opaque black path holds four closed contours. The NonZero default fill type
 * turns the direction of each contour into whether its area is painted.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * The receiver is unused, so all ResourceHolder instances share the one cached vector.
 */
public val ResourceHolder.crossCircle20: ImageVector
    get() {
        if (_crossCircle20 != null) {
            return _crossCircle20!!
        }
        _crossCircle20 = Builder(name = "CrossCircle20", defaultWidth = 20.0.dp,
                defaultHeight = 20.0.dp, viewportWidth = 20.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                // The inner circle has radius 7 around (10, 10) and is drawn counterclockwise.
                // 6.134 = 10 − 7 × 0.5523, the cubic quarter-circle factor.
                moveTo(10.0f, 3.0f)
                curveTo(6.134f, 3.0f, 3.0f, 6.134f, 3.0f, 10.0f)
                curveTo(3.0f, 13.866f, 6.134f, 17.0f, 10.0f, 17.0f)
                curveTo(13.866f, 17.0f, 17.0f, 13.866f, 17.0f, 10.0f)
                curveTo(17.0f, 6.134f, 13.866f, 3.0f, 10.0f, 3.0f)
                close()
                // The outer circle has radius 8 (14.4183 = 10 + 8 × 0.5523) and is drawn
                // clockwise, the opposite way to the inner one. Their windings cancel inside
                // radius 7, so only a 1-unit ring is painted.
                moveTo(10.0f, 2.0f)
                curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
                curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
                curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
                curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
                close()
                // The first diagonal bar is 1 unit wide, with cap centres at (7.5, 7.5) and (12.5,
                // 12.5). 0.3536 = 0.5 / √2 offsets each edge from the centre line. It winds the
                // same way as the inner circle, so it shows inside the ring's hole.
                moveTo(7.1464f, 7.8536f)
                lineTo(12.1464f, 12.8536f)
                curveTo(12.3417f, 13.0488f, 12.6583f, 13.0488f, 12.8536f, 12.8536f)
                curveTo(13.0488f, 12.6583f, 13.0488f, 12.3417f, 12.8536f, 12.1464f)
                lineTo(7.8536f, 7.1464f)
                curveTo(7.6583f, 6.9512f, 7.3417f, 6.9512f, 7.1464f, 7.1464f)
                curveTo(6.9512f, 7.3417f, 6.9512f, 7.6583f, 7.1464f, 7.8536f)
                close()
                // The second bar mirrors the first across x = 10. Both bars wind the same way, so
                // where they cross the count is 2 and the centre stays filled instead of being cut
                // out.
                moveTo(12.1464f, 7.1464f)
                lineTo(7.1464f, 12.1464f)
                curveTo(6.9512f, 12.3417f, 6.9512f, 12.6583f, 7.1464f, 12.8536f)
                curveTo(7.3417f, 13.0488f, 7.6583f, 13.0488f, 7.8536f, 12.8536f)
                lineTo(12.8536f, 7.8536f)
                curveTo(13.0488f, 7.6583f, 13.0488f, 7.3417f, 12.8536f, 7.1464f)
                curveTo(12.6583f, 6.9512f, 12.3417f, 6.9512f, 12.1464f, 7.1464f)
                close()
            }
        }
                .build()
        return _crossCircle20!!
    }

public fun previewCrossCircle20(holder: ResourceHolder) {
}

private fun reset() {
}

// Built on first access and cached afterwards.
private var _crossCircle20: ImageVector? = null
