/*
 * Builds a 20×20 circled check mark as an ImageVector on first read, keeps it in the file-private
 * icon field and returns that same instance afterwards, for any ResourceHolder receiver, since the
 * getter never reads the receiver.
 */
@file:JvmName("CheckCircle20Icon")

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
 * Icon: CheckCircle (20x20)
 */
val ResourceHolder.CheckCircle20: ImageVector
    get() {
        // The !! is required because Kotlin cannot smart-cast a mutable top-level property after a
        // null check.
        if (icon != null) return icon!!

        icon = ImageVector.Builder(
            name = "CheckCircle20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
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
                // These four curves pass through (18,10), (10,18) and (2,10) and form a circle of
                // radius 8 about (10,10). Each control point sits 8 × 0.5523 = 4.4183 from its
                // endpoint.
                moveTo(10f, 2f)
                curveTo(14.4183f, 2f, 18f, 5.5817f, 18f, 10f)
                curveTo(18f, 14.4183f, 14.4183f, 18f, 10f, 18f)
                curveTo(5.5817f, 18f, 2f, 14.4183f, 2f, 10f)
                curveTo(2f, 5.5817f, 5.5817f, 2f, 10f, 2f)
                close()
                // This radius-7 circle runs the opposite way, so under NonZero its disk nets zero
                // winding and stays empty, leaving a 1-unit ring. If it were wound like the outer
                // circle, the whole disk would fill solid.
                moveTo(10f, 3f)
                curveTo(6.134f, 3f, 3f, 6.134f, 3f, 10f)
                curveTo(3f, 13.866f, 6.134f, 17f, 10f, 17f)
                curveTo(13.866f, 17f, 17f, 13.866f, 17f, 10f)
                curveTo(17f, 6.134f, 13.866f, 3f, 10f, 3f)
                close()
                // The check is one closed outline about 1 unit thick with rounded ends. It is
                // filled because it lies inside the ring's empty centre.
                moveTo(13.7774f, 7.084f)
                curveTo(14.0071f, 7.2372f, 14.0692f, 7.5476f, 13.916f, 7.7773f)
                lineTo(9.916f, 13.7774f)
                curveTo(9.741f, 14.0399f, 9.3696f, 14.0767f, 9.1464f, 13.8536f)
                lineTo(6.1464f, 10.8536f)
                curveTo(5.9512f, 10.6583f, 5.9512f, 10.3417f, 6.1464f, 10.1464f)
                curveTo(6.3417f, 9.9512f, 6.6583f, 9.9512f, 6.8536f, 10.1464f)
                lineTo(9.4223f, 12.7152f)
                lineTo(13.084f, 7.2227f)
                curveTo(13.2372f, 6.9929f, 13.5476f, 6.9308f, 13.7774f, 7.084f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * This field is file-private, so each icon file keeps its own cache despite the shared name.
 */
private var icon: ImageVector? = null

fun ResourceHolder.previewCheckCircle20() {
}

private fun reset() {
}
