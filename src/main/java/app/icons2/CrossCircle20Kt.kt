/*
 * Builds a 20 by 20 icon of a filled disc with an X cut through it and caches it after the first
 * read, so later reads return the stored ImageVector. The disc and the X are two subpaths of a
 * single path. The X outline winds opposite to the circle, so under the builder's default non-zero
 * fill rule it is left empty instead of filled.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.CrossCircle20: ImageVector
  get() {
    if (_crossCircle20 != null) {
      return _crossCircle20!!
    }
    _crossCircle20 = Builder(
          name = "Solid.CrossCircle20", defaultWidth = 20f.dp, defaultHeight = 20.0f.dp,
          viewportWidth = 20.0f, viewportHeight = 20.0f
        ).apply {
          // Only the fill draws here: with stroke null and a width of 0, strokeAlpha and
          // strokeLineMiter have no visible effect.
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // A circle of radius 8 centred at 10,10, drawn as four cubic quarter arcs that run
            // clockwise on screen from the top point.
            moveTo(10.0f, 2.0f)
            curveTo(14.418f, 2.0f, 18.0f, 5.582f, 18.0f, 10.0f)
            curveTo(18.0f, 14.418f, 14.418f, 18.0f, 10.0f, 18.0f)
            curveTo(5.582f, 18.0f, 2.0f, 14.418f, 2.0f, 10.0f)
            curveTo(2.0f, 5.582f, 5.582f, 2.0f, 10.0f, 2.0f)
            close()
            // The X outline is traced from the upper-left arm round to the top inner corner at 10,
            // 8.585. All four inner corners sit 1.415 units from the centre.
            moveTo(7.613f, 6.21f)
            curveTo(7.221f, 5.905f, 6.653f, 5.932f, 6.293f, 6.293f)
            lineTo(6.21f, 6.387f)
            curveTo(5.905f, 6.779f, 5.932f, 7.347f, 6.293f, 7.707f)
            lineTo(8.585f, 10.0f)
            lineTo(6.293f, 12.293f)
            lineTo(6.21f, 12.387f)
            curveTo(5.905f, 12.779f, 5.932f, 13.347f, 6.293f, 13.707f)
            lineTo(6.387f, 13.79f)
            curveTo(6.779f, 14.095f, 7.347f, 14.068f, 7.707f, 13.707f)
            lineTo(10.0f, 11.415f)
            lineTo(12.293f, 13.707f)
            lineTo(12.387f, 13.79f)
            curveTo(12.779f, 14.095f, 13.347f, 14.068f, 13.707f, 13.707f)
            lineTo(13.79f, 13.613f)
            curveTo(14.095f, 13.221f, 14.068f, 12.653f, 13.707f, 12.293f)
            lineTo(11.415f, 10.0f)
            lineTo(13.707f, 7.707f)
            lineTo(13.79f, 7.613f)
            curveTo(14.095f, 7.221f, 14.068f, 6.653f, 13.707f, 6.293f)
            lineTo(13.613f, 6.21f)
            curveTo(13.221f, 5.905f, 12.653f, 5.932f, 12.293f, 6.293f)
            lineTo(10.0f, 8.585f)
            lineTo(7.707f, 6.293f)
            lineTo(7.613f, 6.21f)
            close()
          }
        }.build()
    return _crossCircle20!!
  }

private var _crossCircle20: ImageVector? = null
