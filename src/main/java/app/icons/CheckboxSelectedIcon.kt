/*
 * Builds the CheckboxSelected24 image on the first read of its property, stores it in a
 * file-private variable and returns that stored instance on every later read. The single black
 * NonZero path holds a rounded square ring and a check mark.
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

private var cachedIcon: ImageVector? = null

val ResourceHolder.CheckboxSelected24: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "CheckboxSelected24",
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
                // Outer edge of the box, 20 by 20 from 2 to 22 with 2.5-unit corners, traced
                // counter-clockwise on screen.
                moveTo(19.5f, 2.0f)
                lineTo(4.5f, 2.0f)
                curveTo(3.1193f, 2.0f, 2.0f, 3.1193f, 2.0f, 4.5f)
                lineTo(2.0f, 19.5f)
                curveTo(2.0f, 20.8807f, 3.1193f, 22.0f, 4.5f, 22.0f)
                lineTo(19.5f, 22.0f)
                curveTo(20.8807f, 22.0f, 22.0f, 20.8807f, 22.0f, 19.5f)
                lineTo(22.0f, 4.5f)
                curveTo(22.0f, 3.1193f, 20.8807f, 2.0f, 19.5f, 2.0f)
                close()
                // Inner edge, 18 by 18 with 1.5-unit corners, traced the opposite way. The NonZero
                // count cancels inside, so only a one-unit ring fills.
                moveTo(4.5f, 3.0f)
                lineTo(19.5f, 3.0f)
                curveTo(20.3284f, 3.0f, 21.0f, 3.6716f, 21.0f, 4.5f)
                lineTo(21.0f, 19.5f)
                curveTo(21.0f, 20.3284f, 20.3284f, 21.0f, 19.5f, 21.0f)
                lineTo(4.5f, 21.0f)
                curveTo(3.6716f, 21.0f, 3.0f, 20.3284f, 3.0f, 19.5f)
                lineTo(3.0f, 4.5f)
                curveTo(3.0f, 3.6716f, 3.6716f, 3.0f, 4.5f, 3.0f)
                close()
                // Check mark starting at its inner corner (11.31, 14.75). The long stroke runs up
                // to about (16.4, 6.8) and the short one down-left to about (7.5, 12), and each
                // end is rounded by two curves. It sits where the count is zero, so it fills
                // whichever way it is wound.
                moveTo(11.3123f, 14.7516f)
                lineTo(15.3372f, 7.1491f)
                curveTo(15.531f, 6.783f, 15.9848f, 6.6434f, 16.3509f, 6.8372f)
                curveTo(16.717f, 7.031f, 16.8566f, 7.4848f, 16.6628f, 7.8509f)
                lineTo(12.1628f, 16.3509f)
                curveTo(11.9267f, 16.7969f, 11.3265f, 16.8871f, 10.9697f, 16.5303f)
                lineTo(7.4697f, 13.0303f)
                curveTo(7.1768f, 12.7374f, 7.1768f, 12.2626f, 7.4697f, 11.9697f)
                curveTo(7.7626f, 11.6768f, 8.2374f, 11.6768f, 8.5303f, 11.9697f)
                lineTo(11.3123f, 14.7516f)
                close()
            }
        }.build().also {
            // Written after build() succeeds; a throw leaves the cache null, so the next read
            // retries.
            cachedIcon = it
        }
    }

fun ResourceHolder.CheckboxSelected24Preview() {
}

private fun noOp() {
}
