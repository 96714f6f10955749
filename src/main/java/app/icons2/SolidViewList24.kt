/*
 * Defines a cached 24 by 24 list icon as an extension property on ResourceHolderNested. It is
 * built on first read from six filled rectangles into the file-private cachedIcon and returned
 * from there afterwards.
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

public val ResourceHolderNested.ViewList24: ImageVector
  get() {
    // Later reads reuse the stored vector, and nothing here clears it.
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.ViewList24",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f,
    ).apply {
      // The fill is opaque black. No stroke brush is passed, so the cap, join and miter values
      // change nothing drawn.
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // The left column holds three 4 by 4 squares at x 3 to 7, drawn in the order bottom (y 16
        // to 20), top (y 4 to 8), then middle (y 10 to 14). The rectangles do not overlap, so the
        // draw order does not affect the result.
        moveTo(3f, 20f)
        lineTo(7f, 20f)
        lineTo(7f, 16f)
        lineTo(3f, 16f)
        lineTo(3f, 20f)
        close()
        moveTo(3f, 8f)
        lineTo(7f, 8f)
        lineTo(7f, 4f)
        lineTo(3f, 4f)
        lineTo(3f, 8f)
        close()
        moveTo(3f, 14f)
        lineTo(7f, 14f)
        lineTo(7f, 10f)
        lineTo(3f, 10f)
        lineTo(3f, 14f)
        close()
        // The right column holds three 12 by 4 bars at x 9 to 21 on the same rows. This leaves a
        // 2-unit gap after the squares and between each pair of rows.
        moveTo(9f, 20f)
        lineTo(21f, 20f)
        lineTo(21f, 16f)
        lineTo(9f, 16f)
        lineTo(9f, 20f)
        close()
        moveTo(9f, 8f)
        lineTo(21f, 8f)
        lineTo(21f, 4f)
        lineTo(9f, 4f)
        lineTo(9f, 8f)
        close()
        moveTo(9f, 14f)
        lineTo(21f, 14f)
        lineTo(21f, 10f)
        lineTo(9f, 10f)
        lineTo(9f, 14f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewViewList24() {}
