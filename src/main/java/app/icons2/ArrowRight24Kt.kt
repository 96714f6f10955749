/*
 * Builds a 24 by 24 filled chevron pointing right and exposes it through an extension property.
 * The first read constructs the ImageVector and stores it in the file-private variable, and every
 * later read returns that same instance.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.ArrowRight24: ImageVector
  get() {
    // Nothing in this file clears the cache once it is set, so the builder below runs only on the
    // first read.
    if (_arrowRight24 != null) {
      return _arrowRight24!!
    }
    _arrowRight24 = Builder(
          name = "Solid.ArrowRight24", defaultWidth = 24f.dp, defaultHeight = 24.0f.dp,
          viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // The outline rounds the upper end, runs out to a rounded tip at y 12 near x 16.2,
            // rounds the lower end, then comes back in through the notch at x 14.0858, y 12.
            moveTo(9.2929f, 7.2071f)
            curveTo(8.9024f, 6.8166f, 8.9024f, 6.1834f, 9.2929f, 5.7929f)
            curveTo(9.6834f, 5.4024f, 10.3166f, 5.4024f, 10.7071f, 5.7929f)
            lineTo(16.2071f, 11.2929f)
            curveTo(16.5976f, 11.6834f, 16.5976f, 12.3166f, 16.2071f, 12.7071f)
            lineTo(10.7071f, 18.2071f)
            curveTo(10.3166f, 18.5976f, 9.6834f, 18.5976f, 9.2929f, 18.2071f)
            curveTo(8.9024f, 17.8166f, 8.9024f, 17.1834f, 9.2929f, 16.7929f)
            lineTo(14.0858f, 12.0f)
            lineTo(9.2929f, 7.2071f)
            close()
          }
        }.build()
    return _arrowRight24!!
  }

private var _arrowRight24: ImageVector? = null
