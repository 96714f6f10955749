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
 * File-private, so the same name in other icon files does not clash.
 */
private var cachedIcon: ImageVector? = null

val ResourceHolder.Home24: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        // Built only on the first read. Later reads return this value.
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "Home24",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Body outline, traced clockwise. It has walls at x 4 and 20, a ridge near (12,
                // 6), and a door notch at x 10..14 from y 16 to the bottom.
                moveTo(10.0f, 16.0f)
                verticalLineToRelative(5.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, 0.5f)
                horizontalLineToRelative(-5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, -0.5f)
                verticalLineToRelative(-8.835f)
                curveToRelative(0.0f, -0.47f, 0.22f, -0.914f, 0.596f, -1.197f)
                lineTo(11.699f, 6.1f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.602f, 0.0f)
                // Relative steps add to the current point. From (12.301, 6.1) this lands at
                // (19.404, 11.467), where the 1.5-radius arc turns down to x 20.
                lineToRelative(7.103f, 5.367f)
                arcTo(1.5f, 1.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 20.0f, 12.665f)
                lineTo(20.0f, 21.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, 0.5f)
                horizontalLineToRelative(-5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, -0.5f, -0.5f)
                lineTo(14.0f, 16.0f)
                horizontalLineToRelative(-4.0f)
                close()
                // Interior, wound against the body so NonZero cancels inside. It leaves 1-unit
                // walls and steps up around the door, so x 9..15 from y 15 keeps a 1-unit door
                // frame.
                moveTo(5.199f, 12.265f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.199f, 0.4f)
                lineTo(5.0f, 21.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-5.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, -0.5f)
                horizontalLineToRelative(5.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, 0.5f)
                lineTo(15.0f, 21.0f)
                horizontalLineToRelative(4.0f)
                verticalLineToRelative(-8.335f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = false, -0.199f, -0.4f)
                lineTo(12.0f, 7.127f)
                lineToRelative(-6.801f, 5.138f)
                close()
                // Separate roof line above the body, with a chimney on its left side. The
                // 0.5-radius arcs round off its ends.
                moveTo(11.69f, 3.108f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.62f, 0.0f)
                lineToRelative(9.5f, 7.5f)
                // The chord (−0.62, 0.784) is about 1.0 long, the full diameter for radius 0.5, so
                // this arc is close to a half circle.
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -0.62f, 0.784f)
                lineTo(12.0f, 4.137f)
                lineToRelative(-9.19f, 7.255f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -0.62f, -0.784f)
                lineTo(5.0f, 8.389f)
                lineTo(5.0f, 4.5f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.41f, -0.492f)
                lineTo(5.5f, 4.0f)
                horizontalLineToRelative(3.0f)
                arcToRelative(0.5f, 0.5f, 0.0f, isMoreThanHalf = false, isPositiveArc = true, 0.5f, 0.5f)
                verticalLineToRelative(0.731f)
                // This closes back on the start: 9 + 2.69 = 11.69 and 5.231 − 2.123 = 3.108.
                lineToRelative(2.69f, -2.123f)
                close()
                // Chimney opening, reverse-wound so it stays empty inside the chimney's 1-unit
                // walls, which span x 5..9.
                moveTo(8.0f, 5.0f)
                lineTo(6.0f, 5.0f)
                verticalLineToRelative(2.599f)
                lineTo(8.0f, 6.02f)
                lineTo(8.0f, 5.0f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }

fun ResourceHolder.Home24Preview() {
}

private fun noOp() {
}
