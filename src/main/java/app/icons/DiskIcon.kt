/*
 * Lazily builds a 20-by-20 black vector image on first read and returns that same instance
 * afterwards: the getter checks a file-private cache, builds and stores the image on a miss, then
 * returns the stored value. The receiver is never read, so all receivers share one image. Its
 * single NonZero path depends on winding direction. Outlines traced clockwise on screen add one
 * and outlines traced the other way subtract one, so each nested pair leaves a filled band.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.disk20Icon: ImageVector
    get() {
        val current = _disk20Icon
        if (current != null) {
            return current
        }
        // Viewport and default size match, so one path unit is one dp at the default size.
        _disk20Icon = ImageVector.Builder(
            name = "Disk20",
            defaultWidth = 20.dp,
            defaultHeight = 20.dp,
            viewportWidth = 20f,
            viewportHeight = 20f
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // Outer body, 3..17 each way, traced clockwise with 1.5-unit round corners and a
                // 45-degree cut across the top-right corner. Each corner control point sits 0.8284
                // from its end, which is 0.5523 of the radius, the usual cubic quarter-circle
                // factor.
                moveTo(4.5f, 3f)
                lineTo(13.9191f, 3f)
                curveTo(14.3169f, 3f, 14.6985f, 3.158f, 14.9798f, 3.4393f)
                lineTo(16.5607f, 5.0202f)
                curveTo(16.842f, 5.3015f, 17f, 5.6831f, 17f, 6.0809f)
                lineTo(17f, 15.5f)
                curveTo(17f, 16.3284f, 16.3284f, 17f, 15.5f, 17f)
                lineTo(4.5f, 17f)
                curveTo(3.6716f, 17f, 3f, 16.3284f, 3f, 15.5f)
                lineTo(3f, 4.5f)
                curveTo(3f, 3.6716f, 3.6716f, 3f, 4.5f, 3f)
                close()
                // Inset by 1 and traced the other way, so the winding inside sums to zero and only
                // a 1-unit frame stays filled.
                moveTo(4.5f, 4f)
                curveTo(4.2239f, 4f, 4f, 4.2239f, 4f, 4.5f)
                lineTo(4f, 15.5f)
                curveTo(4f, 15.7761f, 4.2239f, 16f, 4.5f, 16f)
                lineTo(15.5f, 16f)
                curveTo(15.7761f, 16f, 16f, 15.7761f, 16f, 15.5f)
                lineTo(16f, 6.0809f)
                curveTo(16f, 5.9483f, 15.9473f, 5.8211f, 15.8536f, 5.7273f)
                lineTo(14.2727f, 4.1464f)
                curveTo(14.1789f, 4.0527f, 14.0517f, 4f, 13.9191f, 4f)
                lineTo(4.5f, 4f)
                close()
                // Clockwise rectangle 6..14 by 11..17 inside that empty area, so its winding
                // returns to 1 and it fills again.
                moveTo(6.5f, 11f)
                lineTo(13.5f, 11f)
                curveTo(13.7761f, 11f, 14f, 11.2239f, 14f, 11.5f)
                lineTo(14f, 16.5f)
                curveTo(14f, 16.7761f, 13.7761f, 17f, 13.5f, 17f)
                lineTo(6.5f, 17f)
                curveTo(6.2239f, 17f, 6f, 16.7761f, 6f, 16.5f)
                lineTo(6f, 11.5f)
                curveTo(6f, 11.2239f, 6.2239f, 11f, 6.5f, 11f)
                close()
                // Counterclockwise, so it hollows the lower rectangle down to a 1-unit rim; the
                // hollow after the upper rectangle works the same way.
                moveTo(7f, 12f)
                lineTo(7f, 16f)
                lineTo(13f, 16f)
                lineTo(13f, 12f)
                lineTo(7f, 12f)
                close()
                // Upper rectangle 6..14 by 3..8, overlapping the top frame, where the winding
                // reaches 2 and stays filled.
                moveTo(6.5f, 3f)
                lineTo(13.5f, 3f)
                curveTo(13.7761f, 3f, 14f, 3.2239f, 14f, 3.5f)
                lineTo(14f, 7.5f)
                curveTo(14f, 7.7761f, 13.7761f, 8f, 13.5f, 8f)
                lineTo(6.5f, 8f)
                curveTo(6.2239f, 8f, 6f, 7.7761f, 6f, 7.5f)
                lineTo(6f, 3.5f)
                curveTo(6f, 3.2239f, 6.2239f, 3f, 6.5f, 3f)
                close()
                moveTo(7f, 4f)
                lineTo(7f, 7f)
                lineTo(13f, 7f)
                lineTo(13f, 4f)
                lineTo(7f, 4f)
                close()
                // Clockwise 2-by-3 tab at 10..12 by 3..6; inside the upper hollow it lifts the
                // winding from 0 to 1, so it shows as solid.
                moveTo(10.5f, 3f)
                lineTo(11.5f, 3f)
                curveTo(11.7761f, 3f, 12f, 3.2239f, 12f, 3.5f)
                lineTo(12f, 5.5f)
                curveTo(12f, 5.7761f, 11.7761f, 6f, 11.5f, 6f)
                lineTo(10.5f, 6f)
                curveTo(10.2239f, 6f, 10f, 5.7761f, 10f, 5.5f)
                lineTo(10f, 3.5f)
                curveTo(10f, 3.2239f, 10.2239f, 3f, 10.5f, 3f)
                close()
            }
        }.build()
        // A mutable top-level var does not smart-cast, so the assertion is needed; the value was
        // assigned just above, so it cannot be null here.
        return _disk20Icon!!
    }

private var `_disk20Icon`: ImageVector? = null
