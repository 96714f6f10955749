/*
 * Builds a 16 by 16 right-pointing chevron as a Compose ImageVector on the first read of
 * arrowRight16 and keeps it in a file-private variable, so every later read returns that same
 * instance. The getter never uses its ResourceHolder receiver.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Null until the first read, then holds the built vector; nothing resets it.
 */
private var backing: ImageVector? = null

public val ResourceHolder.arrowRight16: ImageVector
    get() {
        val current = backing
        if (current != null) {
            return current
        }
        val created = ImageVector.Builder(
            name = "ArrowRight16",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Both arms are 1 unit thick: the inner edge lies on x − y = 2.2929 and the
                    // outer edge on x − y = 3.7071, a gap of 1.4142 in x − y, which is 1 unit
                    // measured perpendicularly.
                    moveTo(10.2929f, 8.0f)
                    lineTo(5.6464f, 3.3536f)
                    // Each pair of curves is a half circle of radius 0.5 that rounds an arm end.
                    // For example, (5.6464, 3.3536) and (5.6464, 2.6464) both lie 0.5 from the
                    // centre (6, 3).
                    curveTo(5.4512f, 3.1583f, 5.4512f, 2.8417f, 5.6464f, 2.6464f)
                    curveTo(5.8417f, 2.4512f, 6.1583f, 2.4512f, 6.3536f, 2.6464f)
                    lineTo(11.3536f, 7.6464f)
                    curveTo(11.5488f, 7.8417f, 11.5488f, 8.1583f, 11.3536f, 8.3536f)
                    lineTo(6.3536f, 13.3536f)
                    curveTo(6.1583f, 13.5488f, 5.8417f, 13.5488f, 5.6464f, 13.3536f)
                    curveTo(5.4512f, 13.1583f, 5.4512f, 12.8417f, 5.6464f, 12.6464f)
                    lineTo(10.2929f, 8.0f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            )
        }.build()

        backing = created
        return created
    }

private fun placeholder() {
}

public fun previewArrowRight16(holder: ResourceHolder) {
}
