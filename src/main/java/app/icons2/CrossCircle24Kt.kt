/*
 * Builds a 24 by 24 filled disc with an X cut out on first read, stores it in the file-private
 * variable, and returns that instance on every later read. The X is a second subpath wound counter
 * to the circle, so the default non-zero fill leaves it as a hole.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.CrossCircle24: ImageVector
  get() {
    if (_crossCircle24 != null) {
      return _crossCircle24!!
    }
    _crossCircle24 = Builder(
          name = "Solid.CrossCircle24", defaultWidth = 24f.dp, defaultHeight = 24.0f.dp,
          viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f
          ) {
            // A circle of radius 10 centred at 12,12, which leaves a 2-unit margin inside the
            // 24-unit viewport.
            moveTo(12.0f, 2.0f)
            curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
            curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
            curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
            curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
            close()
            // The X outline goes from the upper-left arm to the lower-left, lower-right and
            // upper-right arms. Its inner corners sit 1.415 units from the centre, for example at
            // 10.585, 12.
            moveTo(8.707f, 7.293f)
            curveTo(8.317f, 6.902f, 7.683f, 6.902f, 7.293f, 7.293f)
            curveTo(6.902f, 7.683f, 6.902f, 8.317f, 7.293f, 8.707f)
            lineTo(10.585f, 12.0f)
            lineTo(7.293f, 15.293f)
            curveTo(6.932f, 15.653f, 6.905f, 16.221f, 7.21f, 16.613f)
            lineTo(7.293f, 16.707f)
            curveTo(7.683f, 17.098f, 8.317f, 17.098f, 8.707f, 16.707f)
            lineTo(12.0f, 13.415f)
            lineTo(15.293f, 16.707f)
            curveTo(15.653f, 17.068f, 16.221f, 17.095f, 16.613f, 16.79f)
            lineTo(16.707f, 16.707f)
            curveTo(17.098f, 16.317f, 17.098f, 15.683f, 16.707f, 15.293f)
            lineTo(13.415f, 12.0f)
            lineTo(16.707f, 8.707f)
            curveTo(17.068f, 8.347f, 17.095f, 7.779f, 16.79f, 7.387f)
            lineTo(16.707f, 7.293f)
            curveTo(16.317f, 6.902f, 15.683f, 6.902f, 15.293f, 7.293f)
            lineTo(12.0f, 10.585f)
            lineTo(8.707f, 7.293f)
            close()
          }
        }.build()
    return _crossCircle24!!
  }

/**
 * File-private cache that stays null until the getter first builds the icon.
 */
private var _crossCircle24: ImageVector? = null
