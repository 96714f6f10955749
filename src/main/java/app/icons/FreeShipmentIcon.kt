/*
 * Builds a 16 by 16 dp black vector icon and caches it in this file's private variable, so only
 * the first read runs the builder and all ResourceHolder instances share it. A clockwise disc is
 * filled, and the later contours are wound the opposite way, so the nonzero rule cuts them out of
 * it. A shape wound clockwise again inside a cut-out is filled once more.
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

val ResourceHolder.FreeShipment16: ImageVector
  get() {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "FreeShipment16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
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
          // Disc of radius 7 centred at (8, 8). The control offset 3.866 is 7 times 0.5523, so
          // points such as (4.134, 1) are 8 minus 3.866.
          moveTo(8f, 1f)
          curveTo(9.8565f, 1f, 11.637f, 1.7375f, 12.9497f, 3.0503f)
          curveTo(14.2625f, 4.363f, 15f, 6.1435f, 15f, 8f)
          curveTo(15f, 11.866f, 11.866f, 15f, 8f, 15f)
          curveTo(4.134f, 15f, 1f, 11.866f, 1f, 8f)
          curveTo(1f, 4.134f, 4.134f, 1f, 8f, 1f)
          close()
          // Counterclockwise cut-out made of a strip from x 4 to 12 between y 11 and 12, and a
          // raised part from x 10 to 12 that starts at y 6. Below y 12 hang two radius-1
          // half-circles centred at x 5.47 and 10.47.
          moveTo(10f, 6f)
          lineTo(10f, 11f)
          lineTo(4f, 11f)
          lineTo(4f, 12f)
          lineTo(4.47f, 12f)
          curveTo(4.47f, 12.5523f, 4.9177f, 13f, 5.47f, 13f)
          curveTo(6.0223f, 13f, 6.47f, 12.5523f, 6.47f, 12f)
          lineTo(6.47f, 12f)
          lineTo(9.47f, 12f)
          curveTo(9.47f, 12.5523f, 9.9177f, 13f, 10.47f, 13f)
          curveTo(11.0223f, 13f, 11.47f, 12.5523f, 11.47f, 12f)
          curveTo(11.473f, 11.9567f, 11.473f, 11.9133f, 11.47f, 11.87f)
          curveTo(11.7922f, 11.6985f, 11.9954f, 11.365f, 12f, 11f)
          lineTo(12f, 11f)
          lineTo(12f, 8f)
          curveTo(12f, 7.4477f, 11.5523f, 7f, 11f, 7f)
          curveTo(11f, 6.4477f, 10.5523f, 6f, 10f, 6f)
          lineTo(10f, 6f)
          close()
          // Counterclockwise box cut-out from (4, 4) to (9, 10), with one rounded corner at the
          // top left.
          moveTo(9f, 4f)
          lineTo(5f, 4f)
          curveTo(4.4477f, 4f, 4f, 4.4477f, 4f, 5f)
          lineTo(4f, 5f)
          lineTo(4f, 10f)
          lineTo(9f, 10f)
          lineTo(9f, 4f)
          close()
          // This clockwise stadium, from x 5 to 8 and y 5 to 9, restores the fill inside the box.
          // The next contour is wound the other way and hollows it to a 1-unit ring.
          moveTo(6.5f, 5f)
          curveTo(7.3284f, 5f, 8f, 5.6716f, 8f, 6.5f)
          lineTo(8f, 6.5f)
          lineTo(8f, 7.5f)
          curveTo(8f, 8.3284f, 7.3284f, 9f, 6.5f, 9f)
          curveTo(5.6716f, 9f, 5f, 8.3284f, 5f, 7.5f)
          lineTo(5f, 7.5f)
          lineTo(5f, 6.5f)
          curveTo(5f, 5.6716f, 5.6716f, 5f, 6.5f, 5f)
          close()
          moveTo(6.5f, 6f)
          curveTo(6.2239f, 6f, 6f, 6.2239f, 6f, 6.5f)
          lineTo(6f, 6.5f)
          lineTo(6f, 7.5f)
          curveTo(6f, 7.7761f, 6.2239f, 8f, 6.5f, 8f)
          curveTo(6.7761f, 8f, 7f, 7.7761f, 7f, 7.5f)
          lineTo(7f, 7.5f)
          lineTo(7f, 6.5f)
          curveTo(7f, 6.2239f, 6.7761f, 6f, 6.5f, 6f)
          close()
        }
      }.build().also { cachedIcon = it }
  }

private fun PreviewFreeShipment16() {
}
