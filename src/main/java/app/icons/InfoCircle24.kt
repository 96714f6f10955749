/*
 * Builds a 24 by 24 info icon, a ring with an "i" inside, as an ImageVector once and caches it in
 * a file-level field shared by every ResourceHolder receiver. All four subpaths sit in one
 * black-filled path, and the nonzero fill rule decides which parts show. The clockwise outer
 * circle fills, the counterclockwise inner circle cancels it to leave a ring, and the clockwise
 * stem and dot fill again inside that hole.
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

public val ResourceHolder.InfoCircle24: ImageVector
    get() {
        if (_InfoCircle24 != null) {
                return _InfoCircle24!!
            }
        _InfoCircle24 = ImageVector.Builder(
                name = "InfoCircle24",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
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
                    // The outer circle has radius 10 around (12,12) and is drawn as four cubic
                    // quarter-arcs; 5.5228 is 10 times the usual 0.5523 cubic circle factor.
                    moveTo(12.0f, 2.0f)
                    curveTo(17.5228f, 2.0f, 22.0f, 6.4772f, 22.0f, 12.0f)
                    curveTo(22.0f, 17.5228f, 17.5228f, 22.0f, 12.0f, 22.0f)
                    curveTo(6.4772f, 22.0f, 2.0f, 17.5228f, 2.0f, 12.0f)
                    curveTo(2.0f, 6.4772f, 6.4772f, 2.0f, 12.0f, 2.0f)
                    close()
                    // The inner circle has radius 9 (4.9706 = 9 × 0.5523) and runs the opposite
                    // way; if its direction were reversed, the whole disc would fill instead of a
                    // 1-unit ring.
                    moveTo(12.0f, 3.0f)
                    curveTo(7.0294f, 3.0f, 3.0f, 7.0294f, 3.0f, 12.0f)
                    curveTo(3.0f, 16.9706f, 7.0294f, 21.0f, 12.0f, 21.0f)
                    curveTo(16.9706f, 21.0f, 21.0f, 16.9706f, 21.0f, 12.0f)
                    curveTo(21.0f, 7.0294f, 16.9706f, 3.0f, 12.0f, 3.0f)
                    close()
                    // This is the stem of the "i": a 2-unit column from x 11 to 13, with a serif
                    // from x 10 to 11 at y 10 to 11 and a foot from x 10 to 14 at y 16 to 17.
                    moveTo(13.0f, 10.0f)
                    lineTo(13.0f, 16.0f)
                    lineTo(14.0f, 16.0f)
                    lineTo(14.0f, 17.0f)
                    lineTo(10.0f, 17.0f)
                    lineTo(10.0f, 16.0f)
                    lineTo(11.0f, 16.0f)
                    lineTo(11.0f, 11.0f)
                    lineTo(10.0f, 11.0f)
                    lineTo(10.0f, 10.0f)
                    lineTo(13.0f, 10.0f)
                    close()
                    // The dot is a 2 by 2 square from (11,6) to (13,8), drawn clockwise like the
                    // stem so it fills inside the ring's hole.
                    moveTo(13.0f, 6.0f)
                    lineTo(13.0f, 8.0f)
                    lineTo(11.0f, 8.0f)
                    lineTo(11.0f, 6.0f)
                    lineTo(13.0f, 6.0f)
                    close()
                }
            }.build()
        return _InfoCircle24!!
    }

private var _InfoCircle24: ImageVector? = null

// Intentionally empty.
public fun ResourceHolder.InfoCircle24Sample() {
}

// Intentionally empty.
private fun InfoCircle24Preview() {
}
