/*
 * Defines a 16 by 16 indeterminate checkbox icon as a Compose ImageVector. The getter builds it
 * once through ImageVector.Builder, keeps it in a private file-level field and returns that
 * instance on every later read. One black-filled path holds three subpaths: an inner rounded
 * square, an outer rounded square and a horizontal bar.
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

public val ResourceHolder.CheckboxIndeterminate16: ImageVector
  get() {
    if (_CheckboxIndeterminate16 != null) {
      return _CheckboxIndeterminate16!!
    }
    _CheckboxIndeterminate16 =
      ImageVector.Builder(
        name = "CheckboxIndeterminate16",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f,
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
            // The inner square spans 1 to 15 with corners of radius 1. It winds opposite to the
            // outer square below, so under NonZero it becomes a hole and leaves a border one unit
            // thick.
            moveTo(2.0f, 1.0f)
            curveTo(1.4477f, 1.0f, 1.0f, 1.4477f, 1.0f, 2.0f)
            lineTo(1.0f, 14.0f)
            curveTo(1.0f, 14.5523f, 1.4477f, 15.0f, 2.0f, 15.0f)
            lineTo(14.0f, 15.0f)
            curveTo(14.5523f, 15.0f, 15.0f, 14.5523f, 15.0f, 14.0f)
            lineTo(15.0f, 2.0f)
            curveTo(15.0f, 1.4477f, 14.5523f, 1.0f, 14.0f, 1.0f)
            lineTo(2.0f, 1.0f)
            close()
            // The outer square spans 0 to 16 with corners of radius 2, so its control points sit
            // 0.8954 in from each edge.
            moveTo(2.0f, 0.0f)
            lineTo(14.0f, 0.0f)
            curveTo(15.1046f, 0.0f, 16.0f, 0.8954f, 16.0f, 2.0f)
            lineTo(16.0f, 14.0f)
            curveTo(16.0f, 15.1046f, 15.1046f, 16.0f, 14.0f, 16.0f)
            lineTo(2.0f, 16.0f)
            curveTo(0.8954f, 16.0f, 0.0f, 15.1046f, 0.0f, 14.0f)
            lineTo(0.0f, 2.0f)
            curveTo(0.0f, 0.8954f, 0.8954f, 0.0f, 2.0f, 0.0f)
            close()
            // The bar winds the same way as the outer square, so inside the hole its windings sum
            // to one and it is filled. It spans x 4 to 12 and y 7 to 9, with ends of radius 1.
            moveTo(5.0f, 7.0f)
            lineTo(11.0f, 7.0f)
            curveTo(11.5523f, 7.0f, 12.0f, 7.4477f, 12.0f, 8.0f)
            curveTo(12.0f, 8.5523f, 11.5523f, 9.0f, 11.0f, 9.0f)
            lineTo(5.0f, 9.0f)
            curveTo(4.4477f, 9.0f, 4.0f, 8.5523f, 4.0f, 8.0f)
            curveTo(4.0f, 7.4477f, 4.4477f, 7.0f, 5.0f, 7.0f)
            close()
          }
        }
        .build()
    return _CheckboxIndeterminate16!!
  }

private var _CheckboxIndeterminate16: ImageVector? = null
