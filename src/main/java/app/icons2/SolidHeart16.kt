/*
 * Defines a cached 16 by 16 heart icon as an extension property on ResourceHolderNested. It is
 * built from one filled path on first read, stored in the file-private cachedIcon and returned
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

public val ResourceHolderNested.Heart16: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    cachedIcon = ImageVector.Builder(
      name = "Solid.Heart16",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        strokeLineCap = DefaultStrokeLineCap,
        strokeLineJoin = DefaultStrokeLineJoin,
        strokeLineMiter = 4f,
        pathFillType = DefaultFillType,
      ) {
        // Each lobe is two curves around a circle of radius 4: the right one is centered at
        // (11.7281, 6.192) and the left at (4.657, 6.192). Straight 45-degree edges meet at the
        // bottom point (8.1925, 15.3844).
        moveTo(8.8997f, 3.3636f)
        curveTo(10.4618f, 1.8015f, 12.9944f, 1.8015f, 14.5565f, 3.3636f)
        curveTo(16.1186f, 4.9257f, 16.1186f, 7.4583f, 14.5565f, 9.0204f)
        lineTo(8.1925f, 15.3844f)
        lineTo(1.8286f, 9.0204f)
        curveTo(0.2665f, 7.4583f, 0.2665f, 4.9257f, 1.8286f, 3.3636f)
        curveTo(3.3907f, 1.8015f, 5.9233f, 1.8015f, 7.4854f, 3.3636f)
        // Between the lobes, the top notch dips to (8.1925, 4.0707) before the contour closes.
        lineTo(8.1925f, 4.0707f)
        lineTo(8.8997f, 3.3636f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewHeart16() {}
