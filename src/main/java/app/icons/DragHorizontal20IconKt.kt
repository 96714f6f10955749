/*
 * Defines a 20 by 20 drag handle icon as a Compose ImageVector. It is built once through
 * ImageVector.Builder, cached in a private file-level field and returned from that field on every
 * later read. One black-filled path holds two separate vertical bars.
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

public val ResourceHolder.DragHorizontal20: ImageVector
  get() {
    if (_DragHorizontal20 != null) {
      return _DragHorizontal20!!
    }
    _DragHorizontal20 =
      ImageVector.Builder(
        name = "DragHorizontal20",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 20f,
        viewportHeight = 20f,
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
            // The first bar spans x 8 to 9 and y 4 to 16, with half-circle ends of radius 0.5,
            // each drawn as two cubic curves.
            moveTo(8.5f, 4.0f)
            curveTo(8.7761f, 4.0f, 9.0f, 4.2239f, 9.0f, 4.5f)
            lineTo(9.0f, 15.5f)
            curveTo(9.0f, 15.7761f, 8.7761f, 16.0f, 8.5f, 16.0f)
            curveTo(8.2239f, 16.0f, 8.0f, 15.7761f, 8.0f, 15.5f)
            lineTo(8.0f, 4.5f)
            curveTo(8.0f, 4.2239f, 8.2239f, 4.0f, 8.5f, 4.0f)
            close()
            // The second bar is the first moved right by 3, leaving a gap of 2 between them. The
            // bars do not overlap, so the fill rule does not change what is drawn.
            moveTo(11.5f, 4.0f)
            curveTo(11.7761f, 4.0f, 12.0f, 4.2239f, 12.0f, 4.5f)
            lineTo(12.0f, 15.5f)
            curveTo(12.0f, 15.7761f, 11.7761f, 16.0f, 11.5f, 16.0f)
            curveTo(11.2239f, 16.0f, 11.0f, 15.7761f, 11.0f, 15.5f)
            lineTo(11.0f, 4.5f)
            curveTo(11.0f, 4.2239f, 11.2239f, 4.0f, 11.5f, 4.0f)
            close()
          }
        }
        .build()
    return _DragHorizontal20!!
  }

private var _DragHorizontal20: ImageVector? = null
