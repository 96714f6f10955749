/*
 * Builds a 20 by 20 info icon on first read: a filled disc with an i left empty inside it, kept in
 * the file-private variable and returned on each later read. Three subpaths share one path: the
 * circle, the letter stem and the dot. The stem and dot wind the other way round from the circle,
 * so the default non-zero fill punches them out.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.InfoCircle20: ImageVector
  get() {
    if (_infoCircle20 != null) {
      return _infoCircle20!!
    }
    _infoCircle20 = Builder(
          name = "Solid.InfoCircle20", defaultWidth = 20f.dp, defaultHeight = 20.0f.dp,
          viewportWidth = 20.0f, viewportHeight = 20.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            moveTo(10.0f, 2.0f)
            curveTo(14.4183f, 2.0f, 18.0f, 5.5817f, 18.0f, 10.0f)
            curveTo(18.0f, 14.4183f, 14.4183f, 18.0f, 10.0f, 18.0f)
            curveTo(5.5817f, 18.0f, 2.0f, 14.4183f, 2.0f, 10.0f)
            curveTo(2.0f, 5.5817f, 5.5817f, 2.0f, 10.0f, 2.0f)
            close()
            // The stem spans x 9 to 11 from y 9 to 13. A serif reaches left to x 8 at y 9 to 10,
            // and a foot runs from x 8 to 12 at y 13 to 14, all with half-unit rounded ends.
            moveTo(10.5f, 9.0f)
            lineTo(8.5f, 9.0f)
            lineTo(8.4101f, 9.0081f)
            curveTo(8.1769f, 9.0504f, 8.0f, 9.2545f, 8.0f, 9.5f)
            // A lineTo that repeats the current point, as this one and several below do, draws
            // nothing; the shape comes from the curves and longer lines.
            lineTo(8.0f, 9.5f)
            lineTo(8.0081f, 9.5899f)
            curveTo(8.0504f, 9.8231f, 8.2545f, 10.0f, 8.5f, 10.0f)
            lineTo(8.5f, 10.0f)
            lineTo(9.0f, 10.0f)
            lineTo(9.0f, 13.0f)
            lineTo(8.5f, 13.0f)
            curveTo(8.2239f, 13.0f, 8.0f, 13.2239f, 8.0f, 13.5f)
            curveTo(8.0f, 13.7761f, 8.2239f, 14.0f, 8.5f, 14.0f)
            lineTo(8.5f, 14.0f)
            lineTo(11.5f, 14.0f)
            curveTo(11.7761f, 14.0f, 12.0f, 13.7761f, 12.0f, 13.5f)
            curveTo(12.0f, 13.2239f, 11.7761f, 13.0f, 11.5f, 13.0f)
            lineTo(11.5f, 13.0f)
            lineTo(11.0f, 13.0f)
            lineTo(11.0f, 9.5f)
            lineTo(10.9919f, 9.4101f)
            curveTo(10.9496f, 9.1769f, 10.7455f, 9.0f, 10.5f, 9.0f)
            lineTo(10.5f, 9.0f)
            close()
            // The dot is a 2 by 2 square from x 9 to 11, y 6 to 8, with its corners rounded to
            // radius 0.5 by the cubic segments.
            moveTo(10.5f, 6.0f)
            lineTo(9.5f, 6.0f)
            curveTo(9.2239f, 6.0f, 9.0f, 6.2239f, 9.0f, 6.5f)
            lineTo(9.0f, 6.5f)
            lineTo(9.0f, 7.5f)
            curveTo(9.0f, 7.7761f, 9.2239f, 8.0f, 9.5f, 8.0f)
            lineTo(9.5f, 8.0f)
            lineTo(10.5f, 8.0f)
            curveTo(10.7761f, 8.0f, 11.0f, 7.7761f, 11.0f, 7.5f)
            lineTo(11.0f, 7.5f)
            lineTo(11.0f, 6.5f)
            curveTo(11.0f, 6.2239f, 10.7761f, 6.0f, 10.5f, 6.0f)
            lineTo(10.5f, 6.0f)
            close()
          }
        }.build()
    return _infoCircle20!!
  }

private var _infoCircle20: ImageVector? = null
