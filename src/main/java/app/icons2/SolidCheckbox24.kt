/*
 * Defines a cached 24 by 24 rounded-square outline icon on ResourceHolderNested. The first read
 * builds one filled path of two contours into the file-private cachedIcon, and later reads return
 * that stored instance.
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

public val ResourceHolderNested.Checkbox24: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.Checkbox24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // The fill is opaque black. No stroke brush is passed, so the cap, join and miter settings
      // have no visible effect.
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // The outer contour spans 2 to 22 with corner radius 3 and runs counterclockwise on
        // screen. Under the default nonzero fill rule, the clockwise inner contour cancels it,
        // which leaves a frame 2 units wide.
        moveTo(19f, 2f)
        lineTo(5f, 2f)
        curveTo(3.3431f, 2f, 2f, 3.3431f, 2f, 5f)
        lineTo(2f, 19f)
        curveTo(2f, 20.6569f, 3.3431f, 22f, 5f, 22f)
        lineTo(19f, 22f)
        curveTo(20.6569f, 22f, 22f, 20.6569f, 22f, 19f)
        lineTo(22f, 5f)
        curveTo(22f, 3.3431f, 20.6569f, 2f, 19f, 2f)
        close()
        // The inner contour spans 4 to 20 with corner radius 1. If it ran the same direction as
        // the outer one, the winding inside would be 2 and the whole square would fill.
        moveTo(5f, 4f)
        lineTo(19f, 4f)
        curveTo(19.5523f, 4f, 20f, 4.4477f, 20f, 5f)
        lineTo(20f, 19f)
        curveTo(20f, 19.5523f, 19.5523f, 20f, 19f, 20f)
        lineTo(5f, 20f)
        curveTo(4.4477f, 20f, 4f, 19.5523f, 4f, 19f)
        lineTo(4f, 5f)
        curveTo(4f, 4.4477f, 4.4477f, 4f, 5f, 4f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewCheckbox24() {}
