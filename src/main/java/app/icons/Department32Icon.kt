/*
 * Supplies a 32 by 32 dp vector image as a ResourceHolder extension property, built on the first
 * read and stored for later reads. One black path with the non-zero fill rule set explicitly:
 * subpaths wound opposite to the clockwise outer outline cut holes, and a subpath inside a hole
 * can fill again. The outline spans x 5 to 27 and y 8 to 25 with rounded top corners of radius 3;
 * the holes leave a one-unit frame, four one-unit columns under a beam along y 14 to 15, and a bar
 * across the upper band.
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

// Built once on first access, then reused.
private var department32: ImageVector? = null

val ResourceHolder.Department32: ImageVector
    get() {
        department32?.let { return it }
        return ImageVector.Builder("Department32", 32.dp, 32.dp, 32f, 32f).apply {
            path(fill = SolidColor(Color(0xff000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.NonZero,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                // Outer outline, clockwise: the top corners bend from y 11 to y 8 with control
                // offset 3 × 0.5523 = 1.657, hence 9.343.
                moveTo(8f, 8f)
                horizontalLineTo(24f)
                curveTo(25.657f, 8f, 27f, 9.343f, 27f, 11f)
                verticalLineTo(25f)
                horizontalLineTo(5f)
                verticalLineTo(11f)
                curveTo(5f, 9.343f, 6.343f, 8f, 8f, 8f)
                close()
                // Counter-clockwise, so this slot from x 10 to 12 and y 15 to 24, with a rounded
                // top-left corner, becomes a hole.
                moveTo(12f, 24f)
                verticalLineTo(15f)
                horizontalLineTo(11f)
                curveTo(10.448f, 15f, 10f, 15.448f, 10f, 16f)
                verticalLineTo(24f)
                horizontalLineTo(12f)
                close()
                // Mirror slot, x 20 to 22, with its rounded corner on the top right.
                moveTo(22f, 24f)
                verticalLineTo(16f)
                curveTo(22f, 15.448f, 21.552f, 15f, 21f, 15f)
                horizontalLineTo(20f)
                verticalLineTo(24f)
                horizontalLineTo(22f)
                close()
                // Counter-clockwise inner outline one unit inside the frame; it goes around the
                // block x 9 to 23, y 14 to 24, so that block stays filled except where the slots
                // cut into it.
                moveTo(21f, 14f)
                curveTo(22.105f, 14f, 23f, 14.895f, 23f, 16f)
                verticalLineTo(24f)
                horizontalLineTo(26f)
                verticalLineTo(11f)
                curveTo(26f, 9.895f, 25.105f, 9f, 24f, 9f)
                horizontalLineTo(8f)
                curveTo(6.895f, 9f, 6f, 9.895f, 6f, 11f)
                verticalLineTo(24f)
                horizontalLineTo(9f)
                verticalLineTo(16f)
                curveTo(9f, 14.895f, 9.895f, 14f, 11f, 14f)
                horizontalLineTo(21f)
                close()
                // Middle slot, x 13 to 19, also counter-clockwise, leaving one-unit columns at x
                // 12 to 13 and 19 to 20.
                moveTo(13f, 15f)
                verticalLineTo(24f)
                horizontalLineTo(19f)
                verticalLineTo(15f)
                horizontalLineTo(13f)
                close()
                // Rounded bar x 9.5 to 22.5, y 11 to 12, inside the hole made by the inner outline
                // and wound the same way, so its winding count there is −1, which the non-zero
                // rule fills.
                moveTo(22.5f, 11.5f)
                curveTo(22.5f, 11.224f, 22.276f, 11f, 22f, 11f)
                lineTo(10f, 11f)
                curveTo(9.724f, 11f, 9.5f, 11.224f, 9.5f, 11.5f)
                curveTo(9.5f, 11.776f, 9.724f, 12f, 10f, 12f)
                lineTo(22f, 12f)
                curveTo(22.276f, 12f, 22.5f, 11.776f, 22.5f, 11.5f)
                close()
            }
        }.build().also { department32 = it }
    }
