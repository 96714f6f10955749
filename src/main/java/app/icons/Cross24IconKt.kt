/*
 * Defines a 24 by 24 cross icon as a Compose ImageVector. It is built once through
 * ImageVector.Builder on first read, stored in a private file-level field and returned from that
 * field afterwards. One black-filled subpath traces both diagonal arms as a single outline.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Cross24: ImageVector
  get() {
    if (_Cross24 != null) {
      return _Cross24!!
    }
    _Cross24 =
      ImageVector.Builder(
        name = "Cross24",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
      )
        .apply {
          path(
            fill = SolidColor(Color(0xFF000000)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 0f,
            strokeLineCap = StrokeCap.Companion.Butt,
            strokeLineJoin = StrokeJoin.Companion.Miter,
            strokeLineMiter = 4f,
            pathFillType = PathFillType.Companion.NonZero,
          ) {
            // The path starts in the middle of the upper-right arm's rounded end, so that cap is
            // drawn as two quarter arcs, this one first and the one before close last.
            moveTo(17.303f, 6.697f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.0f, 0.707f)
            // Each inner corner sits 0.707 from the center (12, 12), which is the half-width of
            // 0.5 times the square root of 2.
            lineTo(12.707f, 12.0f)
            lineToRelative(4.596f, 4.596f)
            // The chord here is 1, the full diameter for radius 0.5, so this arc is a half circle
            // capping the arm's end.
            arcToRelative(0.5f, 0.5f, 0.0f, true, true, -0.707f, 0.707f)
            lineTo(12.0f, 12.707f)
            lineToRelative(-4.596f, 4.596f)
            arcToRelative(0.5f, 0.5f, 0.0f, true, true, -0.707f, -0.707f)
            lineTo(11.293f, 12.0f)
            lineTo(6.697f, 7.404f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.707f, -0.707f)
            lineTo(12.0f, 11.293f)
            lineToRelative(4.596f, -4.596f)
            arcToRelative(0.5f, 0.5f, 0.0f, false, true, 0.707f, 0.0f)
            close()
          }
        }
        .build()
    return _Cross24!!
  }

private var _Cross24: ImageVector? = null
