/*
 * Builds a 16 by 16 icon on first read: a filled circle with an exclamation mark left empty,
 * stored in the file-private variable and returned unchanged by each later read. It draws with arc
 * commands and sets the non-zero fill rule explicitly. The bar and dot subpaths wind counter to
 * the circle, which is what makes them holes.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

val ResourceHolder.ResourceHolderNested.WarningCircle16: ImageVector
  get() {
    if (_warningCircle16 != null) {
      return _warningCircle16!!
    }
    _warningCircle16 = Builder(
          name = "Solid.WarningCircle16", defaultWidth = 16f.dp, defaultHeight = 16.0f.dp,
          viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
          path(
            fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                1.0f, strokeLineWidth = 0.0f,
            strokeLineMiter = 4.0f, pathFillType = NonZero
          ) {
            moveTo(16.0f, 8.0f)
            // Radius 8 is half the 16-unit chord from 16,8 to 0,8, so each of the two arcs is
            // exactly a half circle: this one passes through the bottom and the relative one after
            // it goes back over the top.
            arcTo(8.0f, 8.0f, 0.0f, true, true, 0.0f, 8.0f)
            arcToRelative(8.0f, 8.0f, 0.0f, false, true, 16.0f, 0.0f)
            close()
            // The exclamation bar runs from x 7 to 9 and y 4 to 9, with corners rounded to radius
            // 0.5 by the small relative arcs.
            moveTo(7.0f, 4.5f)
            verticalLineToRelative(4.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, 0.5f)
            horizontalLineToRelative(1.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
            verticalLineToRelative(-4.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, -0.5f)
            horizontalLineToRelative(-1.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, 0.5f)
            close()
            // The dot is the same rounded shape spanning x 7 to 9, y 10 to 12.
            moveTo(7.5f, 10.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, 0.5f)
            verticalLineToRelative(1.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, 0.5f)
            horizontalLineToRelative(1.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
            verticalLineToRelative(-1.0f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, -0.5f)
            horizontalLineToRelative(-1.0f)
            close()
          }
        }.build()
    return _warningCircle16!!
  }

private var _warningCircle16: ImageVector? = null
