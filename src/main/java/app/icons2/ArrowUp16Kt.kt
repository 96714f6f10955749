/*
 * Builds a 16 by 16 filled chevron pointing up on first read, caches it in the file-private
 * variable, and returns that cached ImageVector on every later read.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.ArrowUp16: ImageVector
  get() {
    if (_arrowUp16 != null) {
      return _arrowUp16!!
    }
    // Viewport and default size are both 16, so one path unit is one dp when the icon is drawn at
    // its default size.
    _arrowUp16 = Builder(
          name = "Solid.ArrowUp16", defaultWidth = 16f.dp, defaultHeight = 16.0f.dp, viewportWidth
              = 16.0f, viewportHeight = 16.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // The outline starts inside the left arm, rounds its end, climbs to a peak rounded
            // around x 8 near y 4, rounds the right end, then returns through the notch at x 8, y
            // 6.4142.
            moveTo(3.7071f, 10.7071f)
            curveTo(3.3166f, 11.0976f, 2.6834f, 11.0976f, 2.2929f, 10.7071f)
            curveTo(1.9024f, 10.3166f, 1.9024f, 9.6834f, 2.2929f, 9.2929f)
            lineTo(7.2929f, 4.2929f)
            curveTo(7.6834f, 3.9024f, 8.3166f, 3.9024f, 8.7071f, 4.2929f)
            lineTo(13.7071f, 9.2929f)
            curveTo(14.0976f, 9.6834f, 14.0976f, 10.3166f, 13.7071f, 10.7071f)
            curveTo(13.3166f, 11.0976f, 12.6834f, 11.0976f, 12.2929f, 10.7071f)
            lineTo(8.0f, 6.4142f)
            lineTo(3.7071f, 10.7071f)
            close()
          }
        }.build()
    return _arrowUp16!!
  }

private var _arrowUp16: ImageVector? = null
