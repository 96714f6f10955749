/*
 * Builds a 16 by 16 warning triangle on first read, keeps it in the file-private variable, and
 * returns that same ImageVector after that. One path holds the rounded triangle and two rectangles
 * wound the other way, so the default non-zero fill leaves the rectangles as an empty bar and dot.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.WarningTriangle16: ImageVector
  get() {
    if (_warningTriangle16 != null) {
      return _warningTriangle16!!
    }
    _warningTriangle16 = Builder(
          name = "Solid.WarningTriangle16", defaultWidth = 16f.dp, defaultHeight = 16.0f.dp,
          viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // The triangle is traced from just right of the apex, which sits near x 7.93 at the
            // top, down the right edge, along the base at y 15 and up the left edge. The cubic
            // segments round its corners.
            moveTo(8.4053f, 0.1596f)
            curveTo(8.5773f, 0.2523f, 8.7183f, 0.3934f, 8.8111f, 0.5654f)
            lineTo(15.7966f, 13.5255f)
            curveTo(16.0587f, 14.0117f, 15.877f, 14.6182f, 15.3908f, 14.8803f)
            curveTo(15.245f, 14.9589f, 15.082f, 15.0f, 14.9163f, 15.0f)
            lineTo(0.9452f, 15.0f)
            curveTo(0.3929f, 15.0f, -0.0548f, 14.5523f, -0.0548f, 14.0f)
            curveTo(-0.0548f, 13.8344f, -0.0136f, 13.6713f, 0.065f, 13.5255f)
            lineTo(7.0505f, 0.5654f)
            curveTo(7.3126f, 0.0792f, 7.9191f, -0.1025f, 8.4053f, 0.1596f)
            close()
            // The dot hole spans x 7 to 9, y 11 to 13; the bar hole below spans x 7 to 9, y 5 to
            // 10.
            moveTo(9.0f, 11.0f)
            lineTo(7.0f, 11.0f)
            lineTo(7.0f, 13.0f)
            lineTo(9.0f, 13.0f)
            lineTo(9.0f, 11.0f)
            close()
            moveTo(9.0f, 5.0f)
            lineTo(7.0f, 5.0f)
            lineTo(7.0f, 10.0f)
            lineTo(9.0f, 10.0f)
            lineTo(9.0f, 5.0f)
            close()
          }
        }.build()
    return _warningTriangle16!!
  }

private var _warningTriangle16: ImageVector? = null
