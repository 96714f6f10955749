/*
 * Builds a 24 by 24 filled dart pointing right on first read and caches it in the file-private
 * variable for all later reads.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.Send24: ImageVector
  get() {
    if (_send24 != null) {
      return _send24!!
    }
    _send24 = Builder(
          name = "Solid.Send24", defaultWidth = 24f.dp, defaultHeight = 24.0f.dp, viewportWidth =
              24.0f, viewportHeight = 24.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // A single closed outline. From the back edge at x 5.2305 it runs to the upper rear
            // point, out to a rounded tip near x 21.5, y 12, then to the lower rear point. It then
            // comes back in along a thin notch that reaches x 12 on the centre line.
            moveTo(5.2305f, 10.9834f)
            lineTo(3.5149f, 4.1213f)
            curveTo(3.4127f, 3.7123f, 3.8314f, 3.3681f, 4.2129f, 3.5476f)
            lineTo(21.2129f, 11.5476f)
            curveTo(21.5957f, 11.7277f, 21.5957f, 12.2723f, 21.2129f, 12.4524f)
            lineTo(4.2129f, 20.4524f)
            curveTo(3.8314f, 20.6319f, 3.4127f, 20.2877f, 3.5149f, 19.8787f)
            lineTo(5.2305f, 13.0165f)
            lineTo(11.6241f, 12.413f)
            curveTo(11.8372f, 12.3929f, 12.0f, 12.214f, 12.0f, 11.9999f)
            curveTo(12.0f, 11.7859f, 11.8372f, 11.607f, 11.6241f, 11.5869f)
            lineTo(5.2305f, 10.9834f)
            close()
          }
        }.build()
    return _send24!!
  }

private var _send24: ImageVector? = null
