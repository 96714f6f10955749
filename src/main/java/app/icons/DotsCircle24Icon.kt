/*
 * Builds the 24×24 dots-in-a-circle ImageVector on first read and caches it in the file-private
 * icon field. A NonZero path draws three dots, and a separate EvenOdd path draws the ring around
 * them.
 */
@file:JvmName("DotsCircle24Icon")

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

/**
 * Icon: DotsCircle (24x24)
 */
val ResourceHolder.DotsCircle24: ImageVector
    get() {
        // The !! is needed because a mutable top-level property cannot be smart-cast after the
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "DotsCircle24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Each dot is a full radius-1 circle made of two arcs, from (8,12) to (6,12) and
                // back, centred at (7,12). The 2-unit chord equals the diameter, so each arc is
                // exactly half. The dot centres are at x = 7, 12 and 17.
                moveTo(8f, 12f)
                arcToRelative(1f, 1f, 0f, true, true, -2f, 0f)
                arcToRelative(1f, 1f, 0f, false, true, 2f, 0f)
                close()
                moveTo(13f, 12f)
                arcToRelative(1f, 1f, 0f, true, true, -2f, 0f)
                arcToRelative(1f, 1f, 0f, false, true, 2f, 0f)
                close()
                moveTo(18f, 12f)
                arcToRelative(1f, 1f, 0f, true, true, -2f, 0f)
                arcToRelative(1f, 1f, 0f, false, true, 2f, 0f)
                close()
            }
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Under EvenOdd the radius-9 disk lies inside both circles, an even count, so it
                // stays empty whatever the winding, leaving a 1-unit ring.
                moveTo(12f, 21f)
                arcToRelative(9f, 9f, 0f, true, false, 0f, -18f)
                arcToRelative(9f, 9f, 0f, false, false, 0f, 18f)
                close()
                moveTo(12f, 22f)
                curveToRelative(5.523f, 0f, 10f, -4.477f, 10f, -10f)
                // The first control point of this curve mirrors the previous second control point
                // about the current point: (22,17.523) reflected about (22,12) gives (22,6.477).
                reflectiveCurveTo(17.523f, 2f, 12f, 2f)
                reflectiveCurveTo(2f, 6.477f, 2f, 12f)
                reflectiveCurveToRelative(4.477f, 10f, 10f, 10f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * This field is file-private, so it does not clash with the same-named cache in the other icon
 * files.
 */
private var icon: ImageVector? = null

fun ResourceHolder.previewDotsCircle24() {
}

private fun reset() {
}
