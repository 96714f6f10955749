/*
 * Builds a 24 by 24 dp black vector icon and caches it in this file's own private variable, so the
 * builder runs only on the first read and every ResourceHolder gets the same instance. All shapes
 * sit in one path under the nonzero fill rule. A contour wound the opposite way hollows the
 * slanted frame, while the diagonal bars, the V-shaped stroke and the two short horizontal bars
 * are filled contours laid over it or beside it.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

val ResourceHolder.EmailSent24: ImageVector
  get() {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "EmailSent24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
      ).apply {
        path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4f,
            pathFillType = DefaultFillType
          ) {
          // Clockwise frame from y 7 to 18 with rounded corners. Its sides lean 2.4 units across
          // for every 8 down, for example from (6.8073, 8.069) to (4.4073, 16.069).
          moveTo(8.244f, 7f)
          lineTo(22.156f, 7f)
          curveTo(22.9844f, 7f, 23.656f, 7.6716f, 23.656f, 8.5f)
          curveTo(23.656f, 8.646f, 23.6347f, 8.7912f, 23.5927f, 8.931f)
          lineTo(21.1927f, 16.931f)
          curveTo(21.0024f, 17.5655f, 20.4184f, 18f, 19.756f, 18f)
          lineTo(5.844f, 18f)
          curveTo(5.0156f, 18f, 4.344f, 17.3284f, 4.344f, 16.5f)
          curveTo(4.344f, 16.354f, 4.3653f, 16.2088f, 4.4073f, 16.069f)
          lineTo(6.8073f, 8.069f)
          curveTo(6.9976f, 7.4345f, 7.5816f, 7f, 8.244f, 7f)
          close()
          // Inner frame one unit in, traced counterclockwise, so only a 1-unit border stays
          // filled.
          moveTo(8.244f, 8f)
          curveTo(8.0232f, 8f, 7.8286f, 8.1448f, 7.7651f, 8.3563f)
          lineTo(5.3651f, 16.3563f)
          curveTo(5.3511f, 16.4029f, 5.344f, 16.4513f, 5.344f, 16.5f)
          curveTo(5.344f, 16.7761f, 5.5679f, 17f, 5.844f, 17f)
          lineTo(19.756f, 17f)
          curveTo(19.9768f, 17f, 20.1714f, 16.8552f, 20.2349f, 16.6437f)
          lineTo(22.6349f, 8.6437f)
          curveTo(22.6489f, 8.5971f, 22.656f, 8.5487f, 22.656f, 8.5f)
          curveTo(22.656f, 8.2239f, 22.4321f, 8f, 22.156f, 8f)
          lineTo(8.244f, 8f)
          close()
          // A 1-unit bar at 45 degrees runs from about (20.5, 17.5) to (15.5, 12.5). The 0.3536
          // offsets equal 0.5 divided by the square root of 2, which is half the width along each
          // axis.
          moveTo(20.8536f, 17.1464f)
          lineTo(20.1464f, 17.8536f)
          lineTo(15.1464f, 12.8536f)
          lineTo(15.8536f, 12.1464f)
          lineTo(20.8536f, 17.1464f)
          close()
          // Two bars with half-circle ends of radius 0.5: this one spans x 1 to 4 at y 12 to 13,
          // and the next spans x 0 to 5 at y 10 to 11. The -0f coordinates draw at the same place
          // as 0f.
          moveTo(1.5f, 12f)
          lineTo(3.5f, 12f)
          curveTo(3.7761f, 12f, 4f, 12.2239f, 4f, 12.5f)
          curveTo(4f, 12.7761f, 3.7761f, 13f, 3.5f, 13f)
          lineTo(1.5f, 13f)
          curveTo(1.2239f, 13f, 1f, 12.7761f, 1f, 12.5f)
          curveTo(1f, 12.2239f, 1.2239f, 12f, 1.5f, 12f)
          close()
          moveTo(0.5f, 10f)
          lineTo(4.5f, 10f)
          curveTo(4.7761f, 10f, 5f, 10.2239f, 5f, 10.5f)
          curveTo(5f, 10.7761f, 4.7761f, 11f, 4.5f, 11f)
          lineTo(0.5f, 11f)
          curveTo(0.2239f, 11f, -0f, 10.7761f, -0f, 10.5f)
          curveTo(-0f, 10.2239f, 0.2239f, 10f, 0.5f, 10f)
          close()
          // A V-shaped 1-unit stroke runs from a rounded end centred at (8, 8) down to about
          // (13.5, 13.5), then up to a rounded end near (22, 8).
          moveTo(13.5677f, 12.8606f)
          lineTo(21.7284f, 7.5802f)
          curveTo(21.9602f, 7.4302f, 22.2698f, 7.4965f, 22.4198f, 7.7284f)
          curveTo(22.5698f, 7.9602f, 22.5035f, 8.2698f, 22.2716f, 8.4198f)
          lineTo(13.7716f, 13.9198f)
          curveTo(13.5737f, 14.0479f, 13.3132f, 14.0203f, 13.1464f, 13.8536f)
          lineTo(7.6464f, 8.3536f)
          curveTo(7.4512f, 8.1583f, 7.4512f, 7.8417f, 7.6464f, 7.6464f)
          curveTo(7.8417f, 7.4512f, 8.1583f, 7.4512f, 8.3536f, 7.6464f)
          lineTo(13.5677f, 12.8606f)
          close()
          // A second 1-unit diagonal bar runs from about (6, 17.5) up to (12, 12), where it meets
          // the V.
          moveTo(6.3379f, 17.8686f)
          lineTo(5.6621f, 17.1314f)
          lineTo(11.6621f, 11.6314f)
          lineTo(12.3379f, 12.3686f)
          lineTo(6.3379f, 17.8686f)
          close()
        }
      }.build().also { cachedIcon = it }
  }

private fun PreviewEmailSent24() {
}
