/*
 * Defines a cached 16 by 16 downward chevron icon as an extension property on
 * ResourceHolderNested. On first read the getter builds an ImageVector from one filled path and
 * stores it in the file-private cachedIcon. Every later read returns that same instance.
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

public val ResourceHolderNested.ArrowDown16: ImageVector
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    // The viewport matches the default size, so one path unit maps to one dp.
    cachedIcon = ImageVector.Builder(
      name = "Solid.ArrowDown16",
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
        // The rounded ends are unit-radius arcs centered at (3, 6), (13, 6) and (8, 11), which
        // makes each arm two units thick. The inner vertex runs at 45 degrees from (12.2929,
        // 5.2929) to x = 8, so y = 5.2929 + 4.2929 = 9.5858.
        moveTo(3.7071f, 5.2929f)
        curveTo(3.3166f, 4.9024f, 2.6834f, 4.9024f, 2.2929f, 5.2929f)
        curveTo(1.9024f, 5.6834f, 1.9024f, 6.3166f, 2.2929f, 6.7071f)
        lineTo(7.2929f, 11.7071f)
        curveTo(7.6834f, 12.0976f, 8.3166f, 12.0976f, 8.7071f, 11.7071f)
        lineTo(13.7071f, 6.7071f)
        curveTo(14.0976f, 6.3166f, 14.0976f, 5.6834f, 13.7071f, 5.2929f)
        curveTo(13.3166f, 4.9024f, 12.6834f, 4.9024f, 12.2929f, 5.2929f)
        lineTo(8.0f, 9.5858f)
        lineTo(3.7071f, 5.2929f)
        close()
      }
    }.build()
    return cachedIcon!!
  }

private fun reset() {
}

public fun ResourceHolderNested.previewArrowDown16() {}
