/*
 * Builds a 32 by 32 vector of three stacked horizontal bars on the first call, then returns the
 * instance stored in cachedIcon on every later call, ignoring the ResourceHolder receiver.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.hamburgerMenuIcon(): ImageVector {
  cachedIcon?.let { return it }
  val icon = ImageVector.Builder(
    name = "HamburgerMenu32",
    defaultWidth = 32.dp,
    defaultHeight = 32.dp,
    viewportWidth = 32f,
    viewportHeight = 32f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
    ) {
      // Each bar spans x 6 to 26 and is 1 unit tall, with semicircular ends of radius 0.5 (0.2239
      // = 0.5 − 0.5 × 0.5523). The bars sit at y 22, 15 and 8, 7 units apart, all in one path.
      moveTo(25.5f, 22f)
      curveTo(25.7761f, 22f, 26f, 22.2239f, 26f, 22.5f)
      curveTo(26f, 22.7761f, 25.7761f, 23f, 25.5f, 23f)
      lineTo(6.5f, 23f)
      curveTo(6.2239f, 23f, 6f, 22.7761f, 6f, 22.5f)
      curveTo(6f, 22.2239f, 6.2239f, 22f, 6.5f, 22f)
      lineTo(25.5f, 22f)
      close()

      moveTo(25.5f, 15f)
      curveTo(25.7761f, 15f, 26f, 15.2239f, 26f, 15.5f)
      curveTo(26f, 15.7761f, 25.7761f, 16f, 25.5f, 16f)
      lineTo(6.5f, 16f)
      curveTo(6.2239f, 16f, 6f, 15.7761f, 6f, 15.5f)
      curveTo(6f, 15.2239f, 6.2239f, 15f, 6.5f, 15f)
      lineTo(25.5f, 15f)
      close()

      // To move a bar, shift every y value in its block by the same amount, control points
      // included, or its rounded ends will distort.
      moveTo(25.5f, 8f)
      curveTo(25.7761f, 8f, 26f, 8.2239f, 26f, 8.5f)
      curveTo(26f, 8.7761f, 25.7761f, 9f, 25.5f, 9f)
      lineTo(6.5f, 9f)
      curveTo(6.2239f, 9f, 6f, 8.7761f, 6f, 8.5f)
      curveTo(6f, 8.2239f, 6.2239f, 8f, 6.5f, 8f)
      lineTo(25.5f, 8f)
      close()
    }
  }.build()
  cachedIcon = icon
  return icon
}
