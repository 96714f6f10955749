/*
 * Defines a cached 24 by 24 rounded-square icon with a horizontal bar inside, as an extension
 * property on ResourceHolderNested. The getter builds one filled path of three contours on first
 * read, keeps it in the file-private cachedIcon and returns it afterwards. The bar shows because
 * the contour directions alternate under the default nonzero fill rule.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder.ResourceHolderNested

// Built once on first access, then served from this cache.
private var cachedIcon: ImageVector? = null

public val ResourceHolderNested.CheckboxIndeterminate24: ImageVector
  get() {
    // Once a vector is stored, it is reused and the builder below is skipped.
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.CheckboxIndeterminate24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // The outer contour spans 2 to 22 with corner radius 3 and runs clockwise on screen. Each
        // lineTo to the point a curve just reached adds a zero-length segment that draws nothing.
        moveTo(19f, 2f)
        curveTo(20.6569f, 2f, 22f, 3.3431f, 22f, 5f)
        lineTo(22f, 5f)
        lineTo(22f, 19f)
        curveTo(22f, 20.6569f, 20.6569f, 22f, 19f, 22f)
        lineTo(19f, 22f)
        lineTo(5f, 22f)
        curveTo(3.3431f, 22f, 2f, 20.6569f, 2f, 19f)
        lineTo(2f, 19f)
        lineTo(2f, 5f)
        curveTo(2f, 3.3431f, 3.3431f, 2f, 5f, 2f)
        lineTo(5f, 2f)
        close()
        // The inner contour spans 4 to 20 with corner radius 1 and runs counterclockwise. The
        // winding inside drops to 0, so this area becomes a hole.
        moveTo(19f, 4f)
        lineTo(5f, 4f)
        curveTo(4.4477f, 4f, 4f, 4.4477f, 4f, 5f)
        lineTo(4f, 5f)
        lineTo(4f, 19f)
        curveTo(4f, 19.5523f, 4.4477f, 20f, 5f, 20f)
        lineTo(5f, 20f)
        lineTo(19f, 20f)
        curveTo(19.5523f, 20f, 20f, 19.5523f, 20f, 19f)
        lineTo(20f, 19f)
        lineTo(20f, 5f)
        curveTo(20f, 4.4477f, 19.5523f, 4f, 19f, 4f)
        lineTo(19f, 4f)
        close()
        // The bar runs from x 7 to 17 and y 11 to 13 with half-circle ends. It runs clockwise
        // again, so the winding returns to 1 and the bar fills inside the hole.
        moveTo(16f, 11f)
        curveTo(16.5523f, 11f, 17f, 11.4477f, 17f, 12f)
        curveTo(17f, 12.5523f, 16.5523f, 13f, 16f, 13f)
        lineTo(8f, 13f)
        curveTo(7.4477f, 13f, 7f, 12.5523f, 7f, 12f)
        curveTo(7f, 11.4477f, 7.4477f, 11f, 8f, 11f)
        lineTo(16f, 11f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewCheckboxIndeterminate24() {}
