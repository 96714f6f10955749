/*
 * Builds a 20 by 20 vector once and returns the cached instance on later calls, whatever the
 * receiver: a round ring inside an almond-shaped band. Both paths use EvenOdd fill, so in each
 * path any contour lying inside another becomes a hole, whichever way it winds.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

// Built on first access and reused afterwards.
private var cachedIcon: ImageVector? = null

public fun ResourceHolder.eyeIcon(): ImageVector {
  cachedIcon?.let { return it }
  val icon = ImageVector.Builder(
    name = "Eye20",
    defaultWidth = 20.dp,
    defaultHeight = 20.dp,
    viewportWidth = 20f,
    viewportHeight = 20f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.EvenOdd,
    ) {
      // Circles of radius 2 and 3 around (10, 10): 11.105 is 10 + 2 × 0.5523 and 11.657 is 10 + 3
      // × 0.5523, the usual cubic quarter-circle factor. EvenOdd fill leaves only the 1-unit ring
      // between them filled.
      moveTo(10f, 12f)
      curveTo(11.105f, 12f, 12f, 11.105f, 12f, 10f)
      curveTo(12f, 8.895f, 11.105f, 8f, 10f, 8f)
      curveTo(8.896f, 8f, 8f, 8.895f, 8f, 10f)
      curveTo(8f, 11.105f, 8.896f, 12f, 10f, 12f)
      close()

      moveTo(10f, 13f)
      curveTo(11.657f, 13f, 13f, 11.657f, 13f, 10f)
      curveTo(13f, 8.343f, 11.657f, 7f, 10f, 7f)
      curveTo(8.343f, 7f, 7f, 8.343f, 7f, 10f)
      curveTo(7f, 11.657f, 8.343f, 13f, 10f, 13f)
      close()
    }
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
      pathFillType = PathFillType.EvenOdd,
    ) {
      moveTo(16.985f, 10f)
      curveTo(15.119f, 7.653f, 12.728f, 6f, 10f, 6f)
      curveTo(7.272f, 6f, 4.881f, 7.653f, 3.015f, 10f)
      curveTo(4.881f, 12.347f, 7.272f, 14f, 10f, 14f)
      curveTo(12.728f, 14f, 15.119f, 12.347f, 16.985f, 10f)
      close()

      // The outer almond lies 1 unit outside the inner one at top and bottom (y 5 and 15 against 6
      // and 14), and the short curves at x 2.197 and 17.803 round off its tips.
      moveTo(17.803f, 10.578f)
      curveTo(18.071f, 10.238f, 18.071f, 9.761f, 17.803f, 9.422f)
      curveTo(15.838f, 6.933f, 13.177f, 5f, 10f, 5f)
      curveTo(6.824f, 5f, 4.162f, 6.933f, 2.197f, 9.422f)
      curveTo(1.929f, 9.761f, 1.929f, 10.238f, 2.197f, 10.578f)
      curveTo(4.162f, 13.067f, 6.824f, 15f, 10f, 15f)
      curveTo(13.177f, 15f, 15.838f, 13.067f, 17.803f, 10.578f)
      close()
    }
  }.build()
  cachedIcon = icon
  return icon
}
