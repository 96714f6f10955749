/*
 * Builds a 16x16 black icon made of one horizontal bar with rounded ends. The result is cached in
 * a file-private variable, so the getter ignores which ResourceHolder it is called on and every
 * later call returns the same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

public val ResourceHolder.Minus16: ImageVector
  get() {
      val cached = cachedIcon
      if (cached != null) {
          return cached
      }
      return ImageVector.Builder("Minus16", 16.dp, 16.dp, 16f, 16f).apply {
          path(fill = SolidColor(Color(0XFF000000)), fillAlpha = 1f, stroke = null, strokeAlpha = 1f, pathFillType = PathFillType.NonZero) {
              // The bar runs from x 3 to 14 and y 8 to 9. Each end is two quarter circles of
              // radius 0.5, e.g. control 13.7761 = 13.5 + 0.5 × 0.5523.
              moveTo(13.5f, 8f)
              curveTo(13.7761f, 8f, 14f, 8.2239f, 14f, 8.5f)
              curveTo(14f, 8.7761f, 13.7761f, 9f, 13.5f, 9f)
              lineTo(3.5f, 9f)
              curveTo(3.2239f, 9f, 3f, 8.7761f, 3f, 8.5f)
              curveTo(3f, 8.2239f, 3.2239f, 8f, 3.5f, 8f)
              lineTo(13.5f, 8f)
              close()
          }
      }.build().also { cachedIcon = it }
  }

// Built on first access, then reused.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.minus16Placeholder() { }

private fun preview() { }
