/*
 * Builds a vector of two rings over a framed body with a rounded bump on top on first access, then
 * returns the stored instance. Both paths use EvenOdd, so nested contours alternate between filled
 * and empty whatever their direction. Each path is filled separately, so the ring lying in the
 * body's hole is painted over it rather than cancelled by it.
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

/**
 * File-private cache, null until first built.
 */
private var `icon`: ImageVector? = null

/**
 * 20dp icon on a 20x20 viewport, built once and cached.
 * */
val ResourceHolder.WalletPaymentCash20: ImageVector
    get() {
        if (`icon` != null) {
            return `icon`!!
        }
        // 20.dp over a 20-unit viewport gives one unit per dp.
        `icon` = ImageVector.Builder(
            name = "WalletPaymentCash20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Circle of radius 2 around (16, 4). One arc cannot end where it starts, so two
                // half arcs go up 4 units and back. The arguments are both radii, rotation,
                // large-arc flag, sweep flag and end offset.
                moveTo(16.0f, 6.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, true, false, 0.0f, -4.0f)
                arcToRelative(2.0f, 2.0f, 0.0f, false, false, 0.0f, 4.0f)
                close()
                // Radius-1 circle at the same centre; EvenOdd cuts it out, leaving a 1-unit ring.
                moveTo(16.0f, 5.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, true, false, 0.0f, -2.0f)
                arcToRelative(1.0f, 1.0f, 0.0f, false, false, 0.0f, 2.0f)
                close()
                // Second ring around (12.5, 13.5), with outer radius 1.5 and inner radius 0.5.
                moveTo(14.0f, 13.5f)
                arcToRelative(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 3.0f, 0.0f)
                close()
                moveTo(13.0f, 13.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, true, true, -1.0f, 0.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 1.0f, 0.0f)
                close()
            }
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
            ) {
                // Body outline: right side at x 17, bottom at y 18, left side at x 2, and a
                // radius-4 half circle from (5, 7) to (13, 7) rising to y 3.
                moveTo(16.0f, 8.5f)
                verticalLineToRelative(0.585f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, 1.0f, 1.415f)
                verticalLineToRelative(6.0f)
                arcToRelative(1.5f, 1.5f, 0.0f, false, true, -1.5f, 1.5f)
                horizontalLineToRelative(-12.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 2.0f, 16.5f)
                verticalLineToRelative(-8.0f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 3.5f, 7.0f)
                lineTo(5.0f, 7.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                horizontalLineToRelative(1.5f)
                arcTo(1.5f, 1.5f, 0.0f, false, true, 16.0f, 8.5f)
                close()
                // Each following contour lies inside the outline and becomes a hole. This one
                // fills most of the bump, bounded by a radius-3 arc and the line y 9.
                moveTo(11.83f, 8.0f)
                arcToRelative(3.0f, 3.0f, 0.0f, true, false, -5.065f, 1.0f)
                horizontalLineToRelative(4.471f)
                curveToRelative(0.258f, -0.289f, 0.462f, -0.627f, 0.593f, -1.0f)
                close()
                moveTo(12.465f, 9.0f)
                curveToRelative(0.179f, -0.31f, 0.318f, -0.645f, 0.409f, -1.0f)
                lineTo(14.5f, 8.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, 0.5f)
                lineTo(15.0f, 9.0f)
                horizontalLineToRelative(-2.535f)
                close()
                // Main hole from (3, 10) to (16, 17) with radius-0.5 corners; the second ring sits
                // inside it.
                moveTo(3.0f, 16.5f)
                verticalLineToRelative(-6.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                horizontalLineToRelative(12.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, 0.5f)
                verticalLineToRelative(6.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, 0.5f)
                horizontalLineToRelative(-12.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, -0.5f, -0.5f)
                close()
                moveTo(3.5f, 9.0f)
                curveToRelative(-0.175f, 0.0f, -0.344f, 0.03f, -0.5f, 0.085f)
                lineTo(3.0f, 8.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.5f, -0.5f)
                horizontalLineToRelative(1.626f)
                curveToRelative(0.091f, 0.355f, 0.23f, 0.69f, 0.41f, 1.0f)
                lineTo(3.5f, 9.0f)
                close()
            }
        }.build()

        // Assigned just above, so !! cannot throw.
        return `icon`!!
    }
