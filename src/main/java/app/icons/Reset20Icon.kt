/*
 * Supplies a 20 by 20 dp vector image as an extension property on ResourceHolder, built once and
 * then served from this file's private _icon cache. Its single filled path mixes absolute and
 * relative commands to draw an open ring about one unit thick. One end of the ring joins a bracket
 * of rounded one-unit bars at the top right.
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

// Built on first access, then reused.
private var _icon: ImageVector? = null

@Suppress("ObjectPropertyName")
val ResourceHolder.Reset20: ImageVector
    get() {
        val cached = _icon
        if (cached != null) return cached
        val next = ImageVector.Builder(
            name = "Reset20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                pathFillType = PathFillType.NonZero,
            ) {
                moveTo(16.5f, 2.5f)
                // Lower-case relative commands are offsets from the current point, so this
                // 0.5-radius corner ends at (16, 3) and the next line drops to (16, 5.401).
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, -0.5f, 0.5f)
                verticalLineToRelative(2.401f)
                // The 7.5-radius arc ends at (16 + 1.82, 5.401 + 6.739) = (17.82, 12.14). The next
                // arc's chord is about 1 long, a full diameter for radius 0.5, so it forms a
                // half-circle end cap.
                arcToRelative(7.5f, 7.5f, 0f, isMoreThanHalf = true, isPositiveArc = false, 1.82f, 6.739f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = true, isPositiveArc = false, -0.976f, -0.218f)
                // The return arc uses radius 6.5, one less than 7.5, which keeps the ring about
                // one unit wide. The bar then runs left to x 13 and turns on a half-circle to y 7.
                arcTo(6.5f, 6.5f, 0f, isMoreThanHalf = true, isPositiveArc = true, 15.19f, 6f)
                horizontalLineTo(13f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = true, isPositiveArc = false, 0f, 1f)
                horizontalLineToRelative(3.5f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, 0.5f, -0.5f)
                verticalLineTo(3f)
                arcToRelative(0.5f, 0.5f, 0f, isMoreThanHalf = false, isPositiveArc = false, -0.5f, -0.5f)
                close()
            }
        }.build().also { _icon = it }
        return next
    }

private fun Reset20IconPreview() {
}
