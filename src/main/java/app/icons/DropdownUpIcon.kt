/*
 * Builds the DropdownUp20 image, a single filled triangle on a 20-unit grid, on first read and
 * caches it so later reads return the same instance.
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

val ResourceHolder.DropdownUp20: ImageVector
    @Suppress("UnusedReceiverParameter")
    get() {
        cachedIcon?.let { return it }

        return ImageVector.Builder(
            name = "DropdownUp20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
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
                // Triangle with its base from (6, 12) to (14, 12) and its apex at (10, 8): 8 units
                // wide, 4 tall, centred on x 10 and pointing up. The last lineTo already returns
                // to the start, so close() only marks the subpath closed.
                moveTo(14.0f, 12.0f)
                lineTo(10.0f, 8.0f)
                lineTo(6.0f, 12.0f)
                lineTo(14.0f, 12.0f)
                close()
            }
        }.build().also {
            cachedIcon = it
        }
    }

fun ResourceHolder.DropdownUp20Preview() {
}

private fun noOp() {
}
