/*
 * Builds a 24 by 24 black vector of two overlapping page outlines, each with a 45-degree cut
 * corner, on the first call, then returns that same ImageVector on every later call. The
 * ResourceHolder receiver is never read, so every receiver shares the one cached instance. All
 * contours sit in one path with the default NonZero fill: contours wound against the outer one
 * become holes, while overlapping contours wound the same way stay solid.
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

public fun ResourceHolder.copyIcon(): ImageVector {
  // A non-null cache returns at once, so the builder below runs only while cachedIcon is still
  // null.
  cachedIcon?.let { return it }
  val icon = ImageVector.Builder(
    name = "Copy24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    path(
      fill = SolidColor(Color(0xFF000000)),
      stroke = null,
      strokeLineWidth = 0f,
      strokeLineMiter = 4f,
    ) {
      moveTo(10f, 7f)
      curveTo(10.1326f, 7f, 10.2598f, 7.0527f, 10.3536f, 7.1464f)
      lineTo(14.8536f, 11.6464f)
      curveTo(14.9473f, 11.7402f, 15f, 11.8674f, 15f, 12f)
      lineTo(15f, 21.5f)
      curveTo(15f, 21.7761f, 14.7761f, 22f, 14.5f, 22f)
      lineTo(3.5f, 22f)
      curveTo(3.2239f, 22f, 3f, 21.7761f, 3f, 21.5f)
      lineTo(3f, 7.5f)
      curveTo(3f, 7.2239f, 3.2239f, 7f, 3.5f, 7f)
      lineTo(10f, 7f)
      close()

      // Traced counter-clockwise against the front page's outer edge, so NonZero fill cuts it out
      // and leaves a 1-unit border; its diagonal from (9.7929, 8) to (14, 12.2071) has equal legs
      // of 4.2071, so it stays parallel to the outer 45-degree cut.
      moveTo(9.7929f, 8f)
      lineTo(4f, 8f)
      lineTo(4f, 21f)
      lineTo(14f, 21f)
      lineTo(14f, 12.2071f)
      lineTo(9.7929f, 8f)
      close()

      // Rear page, drawn only where the front page does not cover it: a stub at x 9 to 10 plus its
      // top edge, cut corner and right side down to y 17.
      moveTo(10f, 4f)
      lineTo(9f, 4f)
      lineTo(9f, 2.5f)
      curveTo(9f, 2.2239f, 9.2239f, 2f, 9.5f, 2f)
      lineTo(16f, 2f)
      curveTo(16.1326f, 2f, 16.2598f, 2.0527f, 16.3536f, 2.1464f)
      lineTo(20.8536f, 6.6464f)
      curveTo(20.9473f, 6.7402f, 21f, 6.8674f, 21f, 7f)
      lineTo(21f, 16.5f)
      curveTo(21f, 16.7761f, 20.7761f, 17f, 20.5f, 17f)
      lineTo(19f, 17f)
      lineTo(19f, 16f)
      lineTo(20f, 16f)
      lineTo(20f, 7.2071f)
      lineTo(15.7929f, 3f)
      lineTo(10f, 3f)
      lineTo(10f, 4f)
      close()

      // Fold marks: an L of 1-unit bars with rounded ends of radius 0.5, where 0.2239 is 0.5 − 0.5
      // × 0.5523, the cubic quarter-circle factor.
      moveTo(10f, 12f)
      lineTo(14.5f, 12f)
      curveTo(14.7761f, 12f, 15f, 12.2239f, 15f, 12.5f)
      curveTo(15f, 12.7761f, 14.7761f, 13f, 14.5f, 13f)
      lineTo(9.5f, 13f)
      curveTo(9.2239f, 13f, 9f, 12.7761f, 9f, 12.5f)
      lineTo(9f, 7.5f)
      curveTo(9f, 7.2239f, 9.2239f, 7f, 9.5f, 7f)
      curveTo(9.7761f, 7f, 10f, 7.2239f, 10f, 7.5f)
      lineTo(10f, 12f)
      close()

      moveTo(16f, 7f)
      lineTo(20.5f, 7f)
      curveTo(20.7761f, 7f, 21f, 7.2239f, 21f, 7.5f)
      curveTo(21f, 7.7761f, 20.7761f, 8f, 20.5f, 8f)
      lineTo(15.5f, 8f)
      curveTo(15.2239f, 8f, 15f, 7.7761f, 15f, 7.5f)
      lineTo(15f, 2.5f)
      curveTo(15f, 2.2239f, 15.2239f, 2f, 15.5f, 2f)
      curveTo(15.7761f, 2f, 16f, 2.2239f, 16f, 2.5f)
      lineTo(16f, 7f)
      close()

      moveTo(16.5f, 16f)
      lineTo(19.5f, 16f)
      curveTo(19.7761f, 16f, 20f, 16.2239f, 20f, 16.5f)
      curveTo(20f, 16.7761f, 19.7761f, 17f, 19.5f, 17f)
      lineTo(16.5f, 17f)
      curveTo(16.2239f, 17f, 16f, 16.7761f, 16f, 16.5f)
      curveTo(16f, 16.2239f, 16.2239f, 16f, 16.5f, 16f)
      close()

      moveTo(9.5f, 3f)
      curveTo(9.7761f, 3f, 10f, 3.2239f, 10f, 3.5f)
      lineTo(10f, 5.5f)
      curveTo(10f, 5.7761f, 9.7761f, 6f, 9.5f, 6f)
      curveTo(9.2239f, 6f, 9f, 5.7761f, 9f, 5.5f)
      lineTo(9f, 3.5f)
      curveTo(9f, 3.2239f, 9.2239f, 3f, 9.5f, 3f)
      close()
    }
  }.build()
  cachedIcon = icon
  return icon
}
