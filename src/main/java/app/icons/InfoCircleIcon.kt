/*
 * Builds a 20 by 20 dp black vector icon and caches it in this file's private variable, so the
 * builder runs once and every ResourceHolder reads the same instance. One path holds a ring, a
 * stem with a base, and a rounded square above the stem.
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

val ResourceHolder.InfoCircle20: ImageVector
  get() {
    cachedIcon?.let { return it }
    return ImageVector.Builder(
        name = "InfoCircle20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f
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
          // Clockwise circle of radius 8 centred at (10, 10). The value 5.5817 is 10 minus 8 times
          // 0.5523, the cubic quarter-circle constant.
          moveTo(10f, 2f)
          curveTo(14.4183f, 2f, 18f, 5.5817f, 18f, 10f)
          curveTo(18f, 14.4183f, 14.4183f, 18f, 10f, 18f)
          curveTo(5.5817f, 18f, 2f, 14.4183f, 2f, 10f)
          curveTo(2f, 5.5817f, 5.5817f, 2f, 10f, 2f)
          close()
          // This radius-7 circle is traced counterclockwise, which cancels the fill under the
          // nonzero rule and leaves a ring 1 unit wide.
          moveTo(10f, 3f)
          curveTo(6.134f, 3f, 3f, 6.134f, 3f, 10f)
          curveTo(3f, 13.866f, 6.134f, 17f, 10f, 17f)
          curveTo(13.866f, 17f, 17f, 13.866f, 17f, 10f)
          curveTo(17f, 6.134f, 13.866f, 3f, 10f, 3f)
          close()
          // The stem spans y 9 to 14: a 2-unit column from x 9 to 11, a stub reaching left to x 8
          // at the top, and a base from x 8 to 12 along y 13 to 14. Its rounded ends use radius
          // 0.5.
          moveTo(10.5f, 9f)
          curveTo(10.7455f, 9f, 10.9496f, 9.1769f, 10.9919f, 9.4101f)
          lineTo(11f, 9.5f)
          lineTo(11f, 13f)
          lineTo(11.5f, 13f)
          curveTo(11.7761f, 13f, 12f, 13.2239f, 12f, 13.5f)
          curveTo(12f, 13.7761f, 11.7761f, 14f, 11.5f, 14f)
          lineTo(8.5f, 14f)
          curveTo(8.2239f, 14f, 8f, 13.7761f, 8f, 13.5f)
          curveTo(8f, 13.2239f, 8.2239f, 13f, 8.5f, 13f)
          lineTo(9f, 13f)
          lineTo(9f, 10f)
          lineTo(8.5f, 10f)
          curveTo(8.2239f, 10f, 8f, 9.7761f, 8f, 9.5f)
          curveTo(8f, 9.2545f, 8.1769f, 9.0504f, 8.4101f, 9.0081f)
          lineTo(8.5f, 9f)
          lineTo(10.5f, 9f)
          close()
          // Square from (9, 6) to (11, 8) with radius-0.5 corners, separated from the stem by a
          // 1-unit gap.
          moveTo(10.5f, 6f)
          curveTo(10.7761f, 6f, 11f, 6.2239f, 11f, 6.5f)
          lineTo(11f, 7.5f)
          curveTo(11f, 7.7761f, 10.7761f, 8f, 10.5f, 8f)
          lineTo(9.5f, 8f)
          curveTo(9.2239f, 8f, 9f, 7.7761f, 9f, 7.5f)
          lineTo(9f, 6.5f)
          curveTo(9f, 6.2239f, 9.2239f, 6f, 9.5f, 6f)
          lineTo(10.5f, 6f)
          close()
        }
      }.build().also { cachedIcon = it }
  }

private fun PreviewInfoCircle20() {
}
