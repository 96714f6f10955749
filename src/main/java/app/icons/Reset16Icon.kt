/*
 * Builds a 16 by 16 solid black vector image once, keeps it in a file-level cache and returns the
 * cached object on later calls. Its single path is a broad circular band with a gap at the top
 * right, joined there to a short straight notch.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

private var _Reset16: ImageVector? = null

public fun ResourceHolder.Reset16(): ImageVector {
  if (_Reset16 != null) {
    return _Reset16!!
  }
  _Reset16 = Builder(name = "Reset16", defaultWidth = 16.dp, defaultHeight =
      16.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
    path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
        strokeLineMiter = 4.0f) {
      moveTo(14.5f, 0.5f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, 0.5f)
      verticalLineToRelative(2.401f)
      // A large-arc flag of true takes the longer of the two possible radius-7.5 arcs, so this
      // edge sweeps most of the way round, from (14.0, 3.401) to (15.82, 10.14). The radius-6.5
      // absolute arc below does the same for the inner edge, returning to (13.19, 4.0).
      arcToRelative(7.5f, 7.5f, 0.0f, true, false, 1.82f, 6.739f)
      arcToRelative(0.5f, 0.5f, 0.0f, true, false, -0.976f, -0.218f)
      arcTo(6.5f, 6.5f, 0.0f, true, true, 13.19f, 4.0f)
      horizontalLineTo(11.0f)
      arcToRelative(0.5f, 0.5f, 0.0f, true, false, 0.0f, 1.0f)
      horizontalLineToRelative(3.5f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, false, 0.5f, -0.5f)
      verticalLineTo(1.0f)
      arcToRelative(0.5f, 0.5f, 0.0f, false, false, -0.5f, -0.5f)
      close()
    }
  }
    .build()
  return _Reset16!!
}
