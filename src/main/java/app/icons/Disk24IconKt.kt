/*
 * Provides a 24 by 24 dp vector icon as an extension property on ResourceHolder. It is built on
 * first read and then returned from a file-private cache. Its one black path pairs each outer
 * contour with an inner one wound the other way, so under the default nonzero fill each shape
 * renders as an outline one viewport unit wide.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.resources.ResourceHolder

/**
 * Holds the built icon and stays null until the getter first runs. Because it is private, only
 * this file can see it.
 */
private var icon: ImageVector? = null

public val ResourceHolder.Disk24: ImageVector get() {
  if (icon != null) {
    return icon!!
  }
  icon = ImageVector.Builder(
    name = "Disk24",
    defaultWidth = 24.dp,
    defaultHeight = 24.dp,
    viewportWidth = 24f,
    viewportHeight = 24f,
  ).apply {
    path(fill = SolidColor(Color(0xFF000000))) {
      moveTo(4.5f, 4f)
      lineTo(16.5f, 4f)
      // Each corner has radius 0.5: the control points sit 0.2761 (0.5 × 0.5523) from the ends,
      // which is the usual cubic approximation of a quarter circle.
      curveTo(16.6326f, 4f, 16.7598f, 4.0527f, 16.8536f, 4.1464f)
      lineTo(19.8536f, 7.1464f)
      curveTo(19.9473f, 7.2402f, 20f, 7.3674f, 20f, 7.5f)
      lineTo(20f, 19.5f)
      curveTo(20f, 19.7761f, 19.7761f, 20f, 19.5f, 20f)
      lineTo(4.5f, 20f)
      curveTo(4.2239f, 20f, 4f, 19.7761f, 4f, 19.5f)
      lineTo(4f, 4.5f)
      curveTo(4f, 4.2239f, 4.2239f, 4f, 4.5f, 4f)
      close()
      moveTo(5f, 5f)
      lineTo(5f, 19f)
      lineTo(19f, 19f)
      // This diagonal is offset one unit inside the outer one: x − y is 11.2929 here against
      // 12.7071 outside, and 1.4142 / √2 = 1.
      lineTo(19f, 7.7071f)
      lineTo(16.2929f, 5f)
      lineTo(5f, 5f)
      close()
      moveTo(8.5f, 4f)
      lineTo(15.5f, 4f)
      curveTo(15.7761f, 4f, 16f, 4.2239f, 16f, 4.5f)
      lineTo(16f, 9.5f)
      curveTo(16f, 9.7761f, 15.7761f, 10f, 15.5f, 10f)
      lineTo(8.5f, 10f)
      curveTo(8.2239f, 10f, 8f, 9.7761f, 8f, 9.5f)
      lineTo(8f, 4.5f)
      curveTo(8f, 4.2239f, 8.2239f, 4f, 8.5f, 4f)
      close()
      moveTo(9f, 5f)
      lineTo(9f, 9f)
      lineTo(15f, 9f)
      lineTo(15f, 5f)
      lineTo(9f, 5f)
      close()
      moveTo(8.5f, 13f)
      lineTo(15.5f, 13f)
      curveTo(16.3284f, 13f, 17f, 13.6716f, 17f, 14.5f)
      lineTo(17f, 19.5f)
      curveTo(17f, 19.7761f, 16.7761f, 20f, 16.5f, 20f)
      lineTo(7.5f, 20f)
      curveTo(7.2239f, 20f, 7f, 19.7761f, 7f, 19.5f)
      lineTo(7f, 14.5f)
      curveTo(7f, 13.6716f, 7.6716f, 13f, 8.5f, 13f)
      close()
      moveTo(16f, 19f)
      lineTo(16f, 14.5f)
      curveTo(16f, 14.2239f, 15.7761f, 14f, 15.5f, 14f)
      lineTo(8.5f, 14f)
      curveTo(8.2239f, 14f, 8f, 14.2239f, 8f, 14.5f)
      lineTo(8f, 19f)
      lineTo(16f, 19f)
      close()
      // This rectangle lies over the hole of the frame above it, so its area there winds +1 −1 +1
      // = 1 and stays filled, while its own inner cutout brings the count back to 0.
      moveTo(11.5f, 4f)
      lineTo(13.5f, 4f)
      curveTo(13.7761f, 4f, 14f, 4.2239f, 14f, 4.5f)
      lineTo(14f, 7.5f)
      curveTo(14f, 7.7761f, 13.7761f, 8f, 13.5f, 8f)
      lineTo(11.5f, 8f)
      curveTo(11.2239f, 8f, 11f, 7.7761f, 11f, 7.5f)
      lineTo(11f, 4.5f)
      curveTo(11f, 4.2239f, 11.2239f, 4f, 11.5f, 4f)
      close()
      moveTo(12f, 5f)
      lineTo(12f, 7f)
      lineTo(13f, 7f)
      lineTo(13f, 5f)
      lineTo(12f, 5f)
      close()
    }
  }.build()
  return icon!!
}

@Suppress("FunctionName")
fun ResourceHolder.Disk24Preview() {
}

private fun Previewer() {
}
